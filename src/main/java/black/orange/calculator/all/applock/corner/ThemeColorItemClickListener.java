/*
 * Applies the tapped theme color. It sets the main and dark colors on the activity, saves them
 * under CalcColor and CalcColorDark, then calls applyThemeColor.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class ThemeColorItemClickListener implements AdapterView.OnItemClickListener
{
	final ThemeColorClickListener parent;
	private final Dialog dialog;
	private final int[] colors;
	private final int[] darkColors;
	
	ThemeColorItemClickListener(ThemeColorClickListener themeColorClickListener, Dialog colorDialog, int[] colorList, int[] darkColorList){
		parent=themeColorClickListener;
		dialog=colorDialog;
		colors=colorList;
		darkColors=darkColorList;
	}
	
	public void onItemClick(AdapterView adapterView, View view, int position, long id)
	{
		dialog.dismiss();
		// position comes from the grid built on colors, so it is valid for darkColors only while
		// both arrays have the same length.
		parent.activity.color = colors[position];
		parent.activity.statusBarColor = darkColors[position];
		parent.activity.prefsEditor.putInt("CalcColor", colors[position]);
		parent.activity.prefsEditor.putInt("CalcColorDark", parent.activity.statusBarColor);
		// commit writes synchronously, so both values are stored before applyThemeColor runs.
		parent.activity.prefsEditor.commit();
		
		parent.activity.applyThemeColor(colors[position]);
	}
	
}

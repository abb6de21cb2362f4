/*
 * Opens a dialog with a grid of theme colors. A tap on a swatch is handled by
 * ThemeColorItemClickListener, which receives both color arrays and this dialog.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.gallery.ColorAdapter;

class ThemeColorClickListener implements View.OnClickListener
{
	final Rider_CalculatorActivity activity;
	
	ThemeColorClickListener(Rider_CalculatorActivity calculatorActivity){
		activity=calculatorActivity;
	}
	
	public void onClick(View view) 
	{
		final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog_noActionBar);
		View dialogView = activity.getLayoutInflater().inflate(R.layout.rider_grid_dialog_color, null);
		
		((TextView) dialogView.findViewById(R.id.textView1)).setText("Theme Color");
		GridView gridView = (GridView) dialogView.findViewById(R.id.gvColorList);
		// colors and darkColors are parallel arrays: darkColors[i] is the status bar color paired
		// with colors[i]. Both must keep the same length and order, since one grid position
		// indexes both.
		final int[] colors = new int[]{-16738680, -769226, -6543440, -10011977, -14575885, -16728876, -11751600, -43230, -8825528, -6381922, -10453621, -16121, -13749870, -1499549, -26624, -5317};
        final int[] darkColors = new int[]{-16746133, -2937054, -8708190, -11457112, -15108398, -16738393, -13070788, -1684967, -10665929, -10395295, -12232092, -24576, -15002524, -4056997, -689152, -278483};
        // The adapter receives the current activity.color together with the swatches.
        gridView.setAdapter(new ColorAdapter(activity, colors, activity.color));
        gridView.setOnItemClickListener(new ThemeColorItemClickListener(this,dialog,colors,darkColors));
		
		dialog.setContentView(dialogView);
		dialog.show();
	}
}

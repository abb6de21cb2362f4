/*
 * Handles a pick from a try-count list: the zero-based index plus one is shown and saved as
 * tryCount, e.g. which 2 gives "3 times" and stores 3.
 */
package black.orange.calculator.all.applock.corner;

import android.content.DialogInterface;

class IntruderTryCountListener implements
DialogInterface.OnClickListener{
final IntruderSettingActivity activity;
IntruderTryCountListener(IntruderSettingActivity activity){this.activity=activity;}
@Override
public void onClick(DialogInterface dialog, int which) {
	dialog.dismiss();
	activity.tryCountText.setText(""+(which+1)+" times");
	activity.editor.putInt("tryCount", (which+1));
	activity.editor.commit();
	
}

}

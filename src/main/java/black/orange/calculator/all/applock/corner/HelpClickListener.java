/*
 * Builds and shows a new help dialog on each tap, inflating the help layout and setting its
 * heading in textView1 from code. The dialog is not stored, so nothing here can close it later.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class HelpClickListener implements View.OnClickListener
{
	final Rider_CalculatorActivity activity;
	
	HelpClickListener(Rider_CalculatorActivity calculatorActivity){
		activity=calculatorActivity;
	}
	
	public void onClick(View view) 
	{
		final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog_noActionBar);
		View dialogView = activity.getLayoutInflater().inflate(R.layout.help, null);
		((TextView) dialogView.findViewById(R.id.textView1)).setText("How to use Application??");
		dialog.setContentView(dialogView);
		dialog.show();
	}
}

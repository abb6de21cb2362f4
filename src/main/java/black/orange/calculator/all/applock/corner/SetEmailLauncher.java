/*
 * Runnable that opens Rider_SetEmailActivity from MainActivity, building the intent with the
 * application context, each time it runs.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Intent;

class SetEmailLauncher implements Runnable{
	final MainActivity activity;
	SetEmailLauncher(MainActivity activity) {
		this.activity=activity;
	}

	@Override
	public void run() {
		
		Intent intent = new Intent(activity.getApplicationContext(), Rider_SetEmailActivity.class);
		activity.startActivity(intent);
	}

}

/*
 * Receives file-state events from a move: a hidden event marks the activity's result OK, points
 * the shared vault path under the app's files directory, finishes the activity and shows a toast;
 * restore events are ignored.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Activity;
import android.widget.Toast;

import com.ixleza.FileStateCallback;

class MoveResultCallback implements FileStateCallback{
	final MoveConfirmListener listener;
	 MoveResultCallback(MoveConfirmListener listener) {
		 this.listener=listener;
	}

	@Override
	public void onHidden(String path) {

		listener.activity.setResult(Activity.RESULT_OK);
		CalcUtils.vaultPath=listener.activity.getFilesDir() +  "/calculatorlockvoult";
		listener.activity.finish();
		Toast.makeText(listener.activity.getApplicationContext(), "file(s)"+" Moved", Toast.LENGTH_LONG).show();
		}

	@Override
	public void onRestored(String file) {
		
		
	}

}

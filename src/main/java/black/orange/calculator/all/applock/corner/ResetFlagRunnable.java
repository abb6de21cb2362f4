/*
 * Runnable that clears MainActivity's exitPending flag whenever it runs.
 */
package black.orange.calculator.all.applock.corner;

class ResetFlagRunnable implements Runnable{
	final MainActivity activity;
	ResetFlagRunnable(MainActivity activity){
		this.activity=activity;
	}
	@Override
	public void run() {
		activity.exitPending=false;
	}

}

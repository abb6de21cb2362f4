/*
 * Marks the calculator's sounds as ready when SoundPool reports a load. Any status, including a
 * failed one, sets soundLoaded.
 */
package black.orange.calculator.all.applock.corner;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener{
	final Rider_CalculatorActivity activity;
	
	SoundLoadListener(Rider_CalculatorActivity calculatorActivity){
		activity=calculatorActivity;
	}
	
	public void onLoadComplete(SoundPool soundPool, int soundId, int status) 
	{
		activity.soundLoaded = true;
	}
	
}

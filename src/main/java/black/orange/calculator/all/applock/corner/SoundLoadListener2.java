/*
 * Marks the click sound as ready once the sound pool finishes loading. The status code is not
 * checked, so soundLoaded is set whatever the status.
 */
package black.orange.calculator.all.applock.corner;

import android.media.SoundPool;

class SoundLoadListener2 implements SoundPool.OnLoadCompleteListener {

    final Rider_SetAppPasswordActivity activity;

    SoundLoadListener2(Rider_SetAppPasswordActivity activity) {
        this.activity = activity;
    }

    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundLoaded = true;
    }
}

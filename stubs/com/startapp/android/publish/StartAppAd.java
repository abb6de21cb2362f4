// Stand-in for the StartApp interstitial (com.startapp.android.publish.StartAppAd): never loads or
// shows anything; the constructor keeps no context (it runs in a field initializer).
package com.startapp.android.publish;

import android.content.Context;

public final class StartAppAd {

    public StartAppAd(Context context) {
    }

    /**
     * Real StartAppAd fetches an ad here.
     */
    public void loadAd() {
    }

    public void onBackPressed() {
    }
}

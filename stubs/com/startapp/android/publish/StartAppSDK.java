// Stand-in for the StartApp SDK initialiser (com.startapp.android.publish.StartAppSDK): does nothing.
package com.startapp.android.publish;

import android.app.Activity;

public final class StartAppSDK {

    public static void init(Activity activity, String appId, boolean returnAds) {
    }
}

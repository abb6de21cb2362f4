// Stand-in for the Google Mobile Ads internal logging utility: a() logs at debug level, e() at error
// level, through android.util.Log.
package com.google.android.gms.internal;

import android.util.Log;

public final class nv {

    public static void a(String message) {
        Log.d("Ads", message);
    }

    public static void e(String message) {
        Log.e("Ads", message);
    }
}

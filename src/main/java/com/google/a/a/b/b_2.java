package com.google.a.a.b;

import android.app.Activity;
import android.view.View;

import com.google.a.a.k;
import com.google.android.gms.internal.nv;

/**
 * Creates a custom event class by name and relays its results; holds whichever of the two adapters
 * was requested, plus the last view reported.
 */
public final class b_2 implements com.google.a.a.d, com.google.a.a.f {

    private e b;
    private g c;
    private View a;

    // Creates the custom event adapter from its class name, or null if that fails
    private static Object a(String className) {
        Object adapter = null;
        try {
            adapter = Class.forName(className).newInstance();
        } catch (Throwable t) {
            nv.e("Could not instantiate custom event adapter: "
                    + className + ". " + t.getMessage());
        }
        return adapter;
    }
    
    void a(View adView) {
        this.a = adView;
    }

    @Override
    public void a() {
        // Either field stays null if its request was never made or creation failed, so each is
        // checked.
        if (b != null) {
            b.a();
        }
        if (c != null) {
            c.a();
        }
    }

    public void a(com.google.a.a.e listener, Activity activity,
            j serverParameters, com.google.a.d adSize,
            com.google.a.a.b_2 mediationExtras,
            com.google.android.gms.ads.b.b.g customEventExtras) {

        // serverParameters.b holds the class name; if creation fails the listener gets
        // INTERNAL_ERROR and no request is made.
        b = (e) a(serverParameters.b);
        if (b == null) {
            listener.a(this, com.google.a.b_2.INTERNAL_ERROR);
        } else {
            // Extras are looked up by serverParameters.a, the same value passed on; without an
            // extras object, null is passed.
            Object networkSpecificExtras = (customEventExtras == null)
                    ? null
                    : customEventExtras.a(serverParameters.a);
            b.a(new c_2(this, listener),
                    activity, serverParameters.a, serverParameters.c,
                    adSize, mediationExtras, networkSpecificExtras);
        }
    }
    
    @Override
    public void a(com.google.a.a.e listener, Activity activity,
            com.google.a.a.h serverParameters, com.google.a.d adSize,
            com.google.a.a.b_2 mediationExtras, k customEventExtras)
    {
        // Casts to the concrete parameter and extras types; any other type throws
        // ClassCastException.
        this.a(listener, activity, (j)serverParameters, adSize, mediationExtras, (com.google.android.gms.ads.b.b.g)customEventExtras);
    }

    public void a(com.google.a.a.g listener,
            Activity activity,
            j serverParameters,
            com.google.a.a.b_2 mediationExtras,
            com.google.android.gms.ads.b.b.g customEventExtras) {

        // Same steps as the other request, stored in c instead of b.
        c = (g) a(
                serverParameters.b);
        if (c == null) {
            listener.a(this, com.google.a.b_2.INTERNAL_ERROR);
        } else {
            Object networkSpecificExtras = (customEventExtras == null)
                    ? null
                    : customEventExtras.a(serverParameters.a);
            c.a(
                    new d(this, this, listener), activity,
                    serverParameters.a, serverParameters.c,
                    mediationExtras, networkSpecificExtras);
        }
    }
    
    @Override
    public void a(com.google.a.a.g listener,
            Activity activity,
            com.google.a.a.h serverParameters,
            com.google.a.a.b_2 mediationExtras,
            k customEventExtras)
    {
        this.a(listener, activity, (j)serverParameters, mediationExtras, (com.google.android.gms.ads.b.b.g)customEventExtras);
    }
    
    
    /**
     * Reports the extras class that the casts above require.
     */
    @Override
    public Class b() {
        return com.google.android.gms.ads.b.b.g.class;
    }

    /**
     * Reports the parameter class that the casts above require.
     */
    @Override
    public Class c() {
        return j.class;
    }

    @Override
    public View d() {
        return a;
    }

    @Override
    public void e() {
        // Precondition: c was created by a successful request above.
        c.b();
    }
}

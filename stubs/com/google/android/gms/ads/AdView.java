// Stand-in for the Google Mobile Ads banner view (AdView): an empty view that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The real AdView requests an ad here.
     */
    public void loadAd(AdRequest request) {
    }
}

/*
 * Fades ViewPager pages by their distance from the centre, keeping them at 0.3 alpha or more while
 * in view.
 */
package black.orange.calculator.all.applock.corner;

import android.support.v4.view.ViewPager;
import android.view.View;

class FadePageTransformer implements ViewPager.PageTransformer {
    final Rider_ImageViewerActivity activity;

    private float minAlpha;
    
    FadePageTransformer(Rider_ImageViewerActivity activity) {
        this.activity = activity;
        minAlpha = 0.3f;
    }
    
    @Override
    public void transformPage(View page, float position) {
        // Pages more than one page width away are fully transparent.
        if (position < -1 || position > 1) {
            page.setAlpha(0);
        } else {
            // Alpha falls linearly from 1 at position 0 to minAlpha at ±1; at 0.5 it is 0.3 + 0.7
            // × 0.5 = 0.65.
            float alpha = minAlpha + (1 - minAlpha) * (1 - Math.abs(position));
            page.setAlpha(alpha);
        }
    }
    
}

/*
 * One slideshow step run on the UI thread. Once currentIndex reaches imageCount, the index steps
 * back to the last picture, the timer and task are cancelled, hidden controls are shown, and play
 * replaces pause. Otherwise the pager moves to a random index or to the next one.
 */
package black.orange.calculator.all.applock.corner;

import android.view.View;

class SlideshowTickTask implements Runnable {
    final SlideshowTimerTask slideshowTask;
    
    SlideshowTickTask(SlideshowTimerTask slideshowTask) {
        this.slideshowTask = slideshowTask;
    }
    
    @Override
    public void run() {
        if (this.slideshowTask.activity.currentIndex >= this.slideshowTask.activity.imageCount) {
            this.slideshowTask.activity.currentIndex--;
            this.slideshowTask.activity.slideTimer.cancel();
            this.slideshowTask.activity.slideTask.cancel();
            if (this.slideshowTask.activity.topBar.getVisibility() != View.VISIBLE) {
                this.slideshowTask.activity.showControls();
            }
            this.slideshowTask.activity.playButton.setVisibility(View.VISIBLE);
            this.slideshowTask.activity.pauseButton.setVisibility(View.GONE);
        } else {
            
            if (this.slideshowTask.activity.shuffle) {
                // nextInt never returns imageCount, so a shuffling slideshow never reaches the
                // stop branch.
                this.slideshowTask.activity.currentIndex = this.slideshowTask.activity.random
                        .nextInt(this.slideshowTask.activity.imageCount);
                this.slideshowTask.activity.viewPager
                        .setCurrentItem(this.slideshowTask.activity.currentIndex, true);
            } else {
                // Post-increment shows currentIndex and then advances it. With imageCount 3,
                // starting at 0, the ticks show 0, 1 and 2, and the fourth tick stops the
                // slideshow.
                this.slideshowTask.activity.viewPager.setCurrentItem(this.slideshowTask.activity.currentIndex++,
                        true);
            }
        }
    }
}

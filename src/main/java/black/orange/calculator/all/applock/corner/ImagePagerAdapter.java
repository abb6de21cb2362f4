/*
 * Supplies the viewer's ViewPager pages from the static list Rider_ImageViewerActivity.images, one
 * view per position. GIF paths get a plain ImageView loaded by Glide without disk caching. Other
 * paths get a zoomable PhotoView, loaded with the rotation from the activity's rotationAngles at
 * the same index. Each page is tagged "iv" plus its position so it can be looked up, and each page
 * view is its own key.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.customphotoview.PhotoView;
import com.customphotoview.RotateTransformation;

class ImagePagerAdapter extends PagerAdapter {
    
    final Rider_ImageViewerActivity activity;
    
    public ImagePagerAdapter(Rider_ImageViewerActivity activity,
            Context context) {
        this.activity = activity;
        
    }
    
    @Override
    public Parcelable saveState() {
        return null;
    }
    
    @Override
    public Object instantiateItem(View view, int position) {
        String image = Rider_ImageViewerActivity.images.get(position).path;
        
        // Only the path's ending is checked, and endsWith is case-sensitive, so ".GIF" takes the
        // PhotoView branch.
        if (image.endsWith("gif")) {
            ImageView imageView = new ImageView(activity.getApplicationContext());
            
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            
            Glide.with(Rider_ImageViewerActivity.instance).load(image).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .crossFade().into(imageView);
            ((ViewPager) view).addView(imageView);
            imageView.setTag("iv" + position);
            
            return imageView;
        } else {
            PhotoView imageView = new PhotoView(activity);
            
            // rotationAngles must hold an entry for every position in images.
            Glide.with(Rider_ImageViewerActivity.instance)
                    .load(image)
                    .transform(new RotateTransformation(
                            activity.getApplicationContext(), activity.rotationAngles
                            .get(position))).crossFade().into(imageView);
            ((ViewPager) view).addView(imageView);
            imageView.setTag("iv" + position);
            return imageView;
        }
        
    }
    
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((ImageView) object);
        
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, hence the identity comparison.
        return view == object;
    }
    
    @Override
    public int getCount() {
        return Rider_ImageViewerActivity.images.size();
    }
    
}

/*
 * Supplies the pages and tab views of a ViewPager: getItem picks the fragment by position, and
 * createTabView builds a custom tab from the title and icon at that position. The page count comes
 * from tabCount rather than the arrays, so titles and icons must each cover every position below
 * tabCount.
 */
package app.gallery;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import black.orange.calculator.all.applock.corner.R;
import black.orange.calculator.all.applock.corner.b.AppLockFragment;
import black.orange.calculator.all.applock.corner.b.FolderFragment;
import black.orange.calculator.all.applock.corner.b.GalleryFragment;

public class TabsAdapter extends FragmentPagerAdapter {
    int[] icons;
    CharSequence titles[];
int tabCount;
    public TabsAdapter(FragmentManager fm,CharSequence[] titles,int tabCount,int[] icons) {
        super(fm);
       this.icons=icons;
       this.titles=titles;
       this.tabCount=tabCount;
    }
    @Override
    public Fragment getItem(int position) {
        Fragment f;
        // Position 0 is FolderFragment, 1 is GalleryFragment, and every other position is
        // AppLockFragment; a new instance is built on each call, which FragmentPagerAdapter makes
        // only when it has no fragment stored for that position.
        if(position==0)
            f=new FolderFragment();
        else if(position==1)
            f=new GalleryFragment();
        else
            f = new AppLockFragment();
        return f;
    }

    public View createTabView(Context ctx,int position){
        
        View v= LayoutInflater.from(ctx).inflate(R.layout.tab_layout, null);
        TextView tv= (TextView)v.findViewById(R.id.textView1);
        tv.setText(titles[position]);
        ImageView iv = (ImageView)v.findViewById(R.id.imageView1);
        iv.setImageResource(icons[position]);
        
        return v;
        
    }
    
    @Override
    public int getCount() {
        
        return tabCount;
    }
    
    @Override
    public CharSequence getPageTitle(int position) {

        return titles[position];
    }
 
 

}

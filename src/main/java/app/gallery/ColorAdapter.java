/*
 * Shows each int in colors as a swatch: getView tints the row's iv1 background with it and shows
 * the ivInside marker only on rows whose color equals selectedColor. getItem and getItemId both
 * return the position, so callers read the color from their own array.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import black.orange.calculator.all.applock.corner.R;

@SuppressLint("NewApi")
public class ColorAdapter extends BaseAdapter {
    private Activity activity;
    private int colors[];
    /**
     * Matched by value, so if colors holds this value more than once, every matching swatch shows
     * the marker.
     */
    int selectedColor;

    public ColorAdapter(Activity activity, int colors[], int selected) {
        this.activity = activity;
        this.colors = colors;
        this.selectedColor = selected;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.rider_raw_item_color, null);
        }

        ImageView iv=(ImageView) convertView.findViewById(R.id.iv1);

        if (colors[position] == selectedColor) {
            convertView.findViewById(R.id.ivInside).setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.ivInside).setVisibility(View.GONE);
        }
        
        // The cast requires iv1's background in the row layout to be a GradientDrawable; its fill
        // is replaced with this row's color.
        GradientDrawable g=(GradientDrawable)iv.getBackground();
        g.setColor(colors[position]);
        // setBackground exists only from API 16; older releases take setBackgroundDrawable.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        iv.setBackground(g);
        else
        	iv.setBackgroundDrawable(g);
        return convertView;
    }
}

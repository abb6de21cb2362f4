/*
 * Caches the title, time and photo views of one intruder row and attaches one
 * IntruderClickListener per holder. That listener reads the holder's adapter position at click
 * time, so recycled rows open the right record.
 */
package app.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import black.orange.calculator.all.applock.corner.R;

public class IntruderItemHolder extends RecyclerView.ViewHolder{
	int position;
	TextView titleText,timeText;
	
	ImageView photo;
	 final IntruderAdapter adapter;
	
	public IntruderItemHolder(IntruderAdapter a,View rowView){
		super(rowView);
		
		adapter=a;
		titleText=(TextView)rowView.findViewById(R.id.tvTitle);
		timeText=(TextView)rowView.findViewById(R.id.tvTime);
		photo=(ImageView)rowView.findViewById(R.id.imageView);
		rowView.setOnClickListener(new IntruderClickListener(this));
	}

}

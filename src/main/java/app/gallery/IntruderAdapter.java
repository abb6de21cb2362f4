/*
 * Feeds a RecyclerView with IntruderInfo records, optionally preceded by a header row. When
 * hasHeader is set, position 0 becomes the header and every later position maps to list index
 * position - 1. getItemCount, getItemViewType and onBindViewHolder all apply that offset, and
 * IntruderClickListener repeats it when a row is tapped.
 */
package app.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import black.orange.calculator.all.applock.corner.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class IntruderAdapter extends RecyclerView.Adapter{
	
	private static final int TYPE_HEADER = 0; 
	private static final int TYPE_ITEM = 1;
	ArrayList intruders;
	Context context;
	boolean hasHeader;
	
	public IntruderAdapter(Context context,ArrayList intruders,boolean showHeader){
		
		this.intruders=intruders;
		this.context=context;
		this.hasHeader=showHeader;
	}
	@Override
	public int getItemCount() {
		// For example, three records with a header give four rows.
		return hasHeader?intruders.size()+1:intruders.size();
	}
	
	private boolean isHeader(int position)
	 {
	        return position == 0;
	 }
	
	  @Override
	    public int getItemViewType(int position) 
		{
	      if (hasHeader && isHeader(position)) 
			{
				return TYPE_HEADER;
			}
			else 
			{
	            return TYPE_ITEM;
	        }
		}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Header rows get IntruderHeaderHolder and all others IntruderItemHolder; inflating
		// against the parent with attachToRoot false gives the row the parent's layout params
		// without adding it to the parent.
		return viewType==TYPE_HEADER?new IntruderHeaderHolder(this,LayoutInflater.from(parent.getContext())
        .inflate(R.layout.rider_intruder_header, parent, false))
		:new IntruderItemHolder(this,LayoutInflater.from(parent.getContext())
        .inflate(R.layout.rider_intr_rawitem, parent, false));
		
	}
	

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        try{ 
            
           
        // Only item rows are filled; the header holder is left as inflated.
        if(!(holder instanceof IntruderHeaderHolder) && holder instanceof IntruderItemHolder)
        {    
          IntruderItemHolder h= ((IntruderItemHolder) holder);
          TextView titleText=h.titleText;
          TextView timeText=h.timeText;
          ImageView photo=h.photo;
          IntruderInfo inf=(IntruderInfo)intruders.get(hasHeader?position-1:position);
          
          titleText.setText("This guy is trying to break in your "+inf.appName+" security. we catch him." );
          timeText.setText(inf.time);
          Glide.with(context)
          .load(inf.path)
          .centerCrop()
          .into(photo);
          
          }
        
        }catch (Exception e) {
           
            // Any exception while binding is caught and discarded, so a bad record leaves its row
            // partly or wholly unbound instead of crashing.
            e.toString();
        }
	}

}

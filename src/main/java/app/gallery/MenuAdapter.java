/*
 * Drives a menu list in which position 0 is a header and positions 1 to titles.length are rows
 * built from titles and icons, so both arrays are read at position - 1. Each bound row, the header
 * included, gets an ItemClickListener that reports its position to the public listener field.
 */
package app.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import black.orange.calculator.all.applock.corner.R;

public class MenuAdapter extends RecyclerView.Adapter

{
	private String[] titles;
	private static final int TYPE_HEADER = 0; 
	private static final int TYPE_ITEM = 1;
	/**
	 * Must have at least as many entries as titles, since each item row reads the icon at the same
	 * index.
	 */
	private int [] icons;
	
	public MenuClickListener listener;
	
	

	public MenuAdapter(String[] titles, int[] icons)
	{
			this.titles = titles;
			this.icons=icons;
		
	}

	private boolean isHeader(int position)
	 {
	        return position == 0;
	 }
	
	@Override
	public int getItemCount() 
	{
		
	// For example, four titles give five rows.
	return  titles.length + 1;
	}
	
	public MenuViewHolder createMenuViewHolder(ViewGroup parent, int viewType) 
	{

		MenuViewHolder vh=null;
		
		switch(viewType) {
		
		case TYPE_ITEM:
				View itemView = LayoutInflater.from(parent.getContext())
	                        .inflate(R.layout.rider_frag_list_item, parent, false);
				vh=new MenuViewHolder(itemView,viewType);
				break;
			
		case TYPE_HEADER:
				View headerView = LayoutInflater.from(parent.getContext())
	                        .inflate(R.layout.rider_header_layout, parent, false);
				vh=new MenuViewHolder(headerView,viewType);
				break;
		}
		
		// getItemViewType yields only TYPE_HEADER or TYPE_ITEM, so one of the two cases always
		// matches.
		return vh;
	}
	
	public void setListener(MenuClickListener listener) {
	    this.listener = listener;
	}

	public void bindItemView(MenuViewHolder holder, int position)
	{
		try{
		
		if(holder.itemType==TYPE_ITEM)
		{
			holder.titleText.setText(titles[position-1]);
			holder.icon.setImageResource(icons[position-1]);


		}
		
		// A new listener is made on every bind, so recycled holders carry their current position;
		// clicks call listener directly, so setListener must have run.
		holder.itemView.setOnClickListener(new ItemClickListener(this,position));
		
		}catch(Exception e){e.toString();}

	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItemView((MenuViewHolder) holder, position);

	}
	@Override
    public int getItemViewType(int position) 
	{
      if (isHeader(position)) 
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
		return createMenuViewHolder(parent, viewType);
	}

	    
}

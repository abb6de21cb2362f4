/*
 * Holds one MenuAdapter row. Only viewType 1, MenuAdapter's TYPE_ITEM, looks up the text and icon
 * views and sets itemType to 1; header holders keep null views and itemType 0, which equals
 * TYPE_HEADER.
 */
package app.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import black.orange.calculator.all.applock.corner.R;

public class MenuViewHolder extends RecyclerView.ViewHolder
{
    TextView titleText;
    ImageView icon;
    int itemType;
  
    
  public MenuViewHolder(View itemView,int viewType) 
  {
    	super(itemView);
    	
    	// view type 1 is a menu item row
    	if(viewType==1)
    	{
    	
    	titleText = (TextView ) itemView.findViewById(R.id.rowText);
		icon = (ImageView) itemView.findViewById(R.id.rowIcon);
		itemType=1;
		}
  }

}

/*
 * Shows a list in which each row pairs a name with a path, taken from two parallel lists at the
 * same index. Rows are recycled through a PathViewHolder stored as the view tag, so inflation and
 * view lookups happen once per row view.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import black.orange.calculator.all.applock.corner.R;

import java.util.ArrayList;

public class PathListAdapter extends BaseAdapter {
   
    ArrayList names, paths;
    Context context;
    LayoutInflater inflater;

public PathListAdapter(ArrayList names, ArrayList paths, Context context) {
        
        this.names = names;
        this.paths = paths;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        
        // The count follows names, so paths must hold at least as many entries.
        return names.size();
    }

    @Override
    public Object getItem(int loc) {
        
        // Always null; callers that need a row's data must index names or paths themselves.
        return null;
    }

    @Override
    public long getItemId(int loc) {
        
        return loc;
    }

    @Override
    public View getView(int loc, View row, ViewGroup parent) {
        
        PathViewHolder holder;
        
        if(row==null)
        { 
            holder=new PathViewHolder(this);
            row=inflater.inflate(R.layout.rider_list_item_with_path_layout, null);
            holder.nameText=(TextView)row.findViewById(R.id.textView1); 
            holder.pathText=(TextView)row.findViewById(R.id.textView2); 
            row.setTag(holder);
        } 
        else
        {
            holder=(PathViewHolder)row.getTag();
        }
        
        // These casts require both lists to hold CharSequence values such as String.
        holder.nameText.setText((CharSequence)names.get(loc));
        holder.pathText.setText((CharSequence)paths.get(loc));

        return row;
    }

    
    
}

/*
 * Opens Rider_ExpandIntruderActivity for the tapped row. It converts the holder's adapter position
 * to a list index with the adapter's header offset, then passes the record's path, time, app name
 * and that index as extras.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import black.orange.calculator.all.applock.corner.Rider_ExpandIntruderActivity;

class IntruderClickListener implements View.OnClickListener {
    final IntruderItemHolder holder;

    IntruderClickListener(IntruderItemHolder holder) {
        super();
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {
    	
    	int actPosi=holder.adapter.hasHeader?holder.getAdapterPosition()-1:holder.getAdapterPosition();
       IntruderInfo info=(IntruderInfo)holder.adapter.intruders.get(actPosi);
       Intent i=new Intent(holder.adapter.context,Rider_ExpandIntruderActivity.class);

       i.putExtra("path",info.path);
       i.putExtra("time",info.time);
       i.putExtra("appName",info.appName);
       i.putExtra("pos",actPosi);
       // NEW_TASK is needed because the adapter's Context may not be an Activity.
       i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
       holder.adapter.context.startActivity(i);

    }

}

/*
 * Background task that refreshes MainActivity's items through fetchApps, then picks up to three
 * distinct entries at random, storing the items and their indexes on the activity.
 */
package black.orange.calculator.all.applock.corner;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

class LoadRandomItemsTask extends AsyncTask<Void, Void, Void>{

	final MainActivity activity;
	LoadRandomItemsTask(MainActivity activity) {
		this.activity=activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try{
				activity.fetchApps();
				// With an empty list, randomItems and randomIndexes are not reassigned and keep
				// their previous values.
				if(activity.allItems.size()>0){
				Random r=new Random();
				activity.randomItems=new ArrayList<>(3);
				activity.randomIndexes=new ArrayList<>(3);
				// pick up to three distinct random items
				int count=Math.min(3,activity.allItems.size());
				int i=0;
				// A repeated index is drawn again, and the loop ends because count never exceeds
				// the list size; e.g. with 2 items, count is 2 and both indexes are taken.
				while(i<count){
				int index=r.nextInt(activity.allItems.size());
				if(activity.randomIndexes.contains(index))continue;
				activity.randomIndexes.add(index);
				MediaHolder holder=(MediaHolder)activity.allItems.get(index);
				activity.randomItems.add( holder);
				i++;
				}
			}
		}catch(Exception e){};
		return null;
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
	}
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
	}
}

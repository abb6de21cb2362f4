/*
 * Dispatches the main menu's numbered options: 1 returns to the calculator screen with a shrink
 * and grow transition, 2 opens this app's store listing, 3 offers a plain-text share chooser, and
 * 4 opens an app from the random items. Every option first sets the share request's state to 3,
 * even a number that matches no case.
 */
package black.orange.calculator.all.applock.corner;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.gallery.MenuClickListener;

class MenuActionListener implements MenuClickListener{

	final MainActivity activity;
	MenuActionListener(MainActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onMenuItemClick(int option) {
		activity.shareRequest.setState(3);
		switch(option){
		case 1:
			activity.finish();
			Intent i=new Intent(activity, Rider_CalculatorActivity.class);
			activity.startActivity(i);
			activity.overridePendingTransition(R.anim.shrink_to_middle,R.anim.grow_from_middle);
			return;
		case 2:
			
			Uri uri = Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
			    activity.startActivity(goToMarket);

			} catch (ActivityNotFoundException e) {
				// Without an app for the market scheme, the same listing opens as a store web page
				// instead.
				activity.startActivity(new Intent(Intent.ACTION_VIEW, 
			            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName())));
			    
			}
			break;
		case 3:
			
			 final Intent shareIntent = new Intent();
		     shareIntent.setAction(Intent.ACTION_SEND);
		     shareIntent.setType("text/plain");
		     shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, activity.getResources()
		                          .getString(R.string.rider_shareString));

		     activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
		     break;
		case 4:
			try{
				// randomItems stays unset or empty until LoadRandomItemsTask has picked items; the
				// size check skips an empty list and the catch absorbs other failures, so option 4
				// then does nothing.
				if(activity.randomItems.size()>0)activity.openOfferedApp(activity.randomItems);
			}catch(Exception e){
				e.toString();
			}
			break;
		}
		
	}

}

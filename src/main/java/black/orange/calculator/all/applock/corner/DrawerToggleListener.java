package black.orange.calculator.all.applock.corner;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Drawer toggle whose overrides only defer to the superclass. The two description resources are
 * passed straight to its constructor.
 */
class DrawerToggleListener extends android.support.v7.app.ActionBarDrawerToggle{
	final MainActivity mainActivity;
	DrawerToggleListener(MainActivity mainActivity,Activity activity,DrawerLayout drawerLayout, int openDrawerContentDescRes,
		 int closeDrawerContentDescRes) {
		super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
		this.mainActivity=mainActivity;
	}
	@Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);

    }
	}

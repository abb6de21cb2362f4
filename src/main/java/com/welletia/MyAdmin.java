/*
 * Receives device admin events for the calculator's uninstall protection. onEnabled and onDisabled
 * each show a short toast reporting protection as on or off. getPrefs returns private shared
 * preferences named after DeviceAdminReceiver's class name rather than this subclass.
 */
package com.welletia;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

public class MyAdmin extends DeviceAdminReceiver {
    @Override
    public CharSequence onDisableRequested(Context ctx, Intent intent) {
        // The system shows this text as the warning in its confirmation before admin rights are
        // removed.
        return ("OFF uninstall protection cause less secure Calculator App.");
    }

    @Override
    public void onDisabled(Context ctx, Intent intent) {
       
    	 showToast(ctx,"Calculator Uninstall Protection : OFF");
    }

    void showToast(Context ctx, CharSequence msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    static SharedPreferences getPrefs(Context ctx) {
        return (ctx.getSharedPreferences(DeviceAdminReceiver.class.getName(),
                                                                                                        Context.MODE_PRIVATE));
    }

	@Override
	public void onEnabled(Context ctx, Intent intent) {
		 showToast(ctx,"Calculator Uninstall Protection : ON");
		
	}


	
   
}

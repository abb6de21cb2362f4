/*
 * Run after AppLockFragment's delay. It shows LockDialogs' notice dialog only if some activity can
 * open the usage access settings screen, so devices without that screen get no notice.
 */
package black.orange.calculator.all.applock.corner.b;

import android.content.Intent;
import android.provider.Settings;

import black.orange.calculator.all.applock.corner.applock.LockDialogs;

class OpenUsageAccessRunnable implements Runnable {

	final AppLockFragment fragment;

	OpenUsageAccessRunnable(AppLockFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.canHandleIntent(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))) {
			LockDialogs.showNoticeDialog(fragment.getActivity());
		}
	}
}

/*
 * Static helpers for the vault screens. createLockerFolders lays out the folder tree under the
 * app's private files directory. showPasswordRecoveryDialog hands the code to a mail app the user
 * picks. checkUsageAccess and showNoticeDialog check for and ask for the usage-stats access that
 * AppLockUtils.getForegroundAppPackage queries under. Nothing is kept here; each call works on the
 * activity or context it is given.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.view.View;

import java.io.File;

import black.orange.calculator.all.applock.corner.R;
import black.orange.calculator.all.applock.corner.b.AppLockFragment;

/**
 * The vault folders made once the code is set, the code-recovery dialog and the usage-access
 * notice of the app lock.
 */
public final class LockDialogs {

    private LockDialogs() {
    }

    // The default folders of the two tabs, and the InstaSave folders that shared media go to.
    public static void createLockerFolders(Activity activity) {
        // Built under getFilesDir, so the folders are private to the app. mkdirs also makes
        // missing parents and leaves existing folders alone, so repeated calls change nothing; its
        // result is ignored.
        String vault = activity.getFilesDir() + "/calculatorlockvoult";
        new File(vault + "/Images1769/Pictures").mkdirs();
        new File(vault + "/Videos1769/Videos").mkdirs();
        new File(vault + "/Images1769/InstaSave").mkdirs();
        new File(vault + "/Videos1769/InstaSave").mkdirs();
    }

    /**
     * Offers to mail the code to the stored address through the phone's mail app; the activity
     * behind the dialog closes with it.
     */
    public static void showPasswordRecoveryDialog(final Activity activity, final String email, final String password) {
        AlertDialog dialog = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert)
                .setTitle("Forgot Password?")
                .setMessage("Your password will be sent to " + email + " through your mail app.")
                .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // ACTION_SENDTO with a mailto URI is answered by mail apps. The address
                        // goes both in the URI and in EXTRA_EMAIL.
                        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
                        mail.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                        mail.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " password");
                        mail.putExtra(Intent.EXTRA_TEXT, "Your password is: " + password);
                        // The chooser appears on every send; the code leaves the device only
                        // through the app picked there.
                        activity.startActivity(Intent.createChooser(mail, "Send password"));
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
        // The dialog is dismissed by Send, Cancel or Back alike, so the activity behind it closes
        // in every case.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                activity.finish();
            }
        });
        dialog.show();
    }

    public static boolean checkUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts as granted; any other mode returned, including the default
        // mode, reads as no access.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    // Tells why the app lock needs usage access; OK opens its settings screen.
    public static void showNoticeDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.CustomDialogTheme);
        View view = activity.getLayoutInflater().inflate(R.layout.rider_permission_applock_dialog, null);
        view.findViewById(R.id.rlOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // This goes through the static AppLockFragment.instance, so that fragment must
                // already exist. The dialog is dismissed before the settings open.
                AppLockFragment.instance.openUsageAccessSettings();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}

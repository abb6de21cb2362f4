package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 * Shared state of the calculator and the vault: paths, typeface, screen size, toasts, media
 * rescans and the confirm dialog. AppUtils extends it, so each field here is one variable under
 * both names.
 */
public class CalcUtils {
    public static Typeface typeface;
    // <files>/calculatorlockvoult
    public static String vaultPath;
    public static String currentPath;
    // <external storage>/<app_name>: the default place restored files go to
    public static String externalPath;
    // the vault folder whose sub-folders are kept when the album viewer restores files
    public static String hiddenPath;
    // restore destinations picked by the album viewer, the image viewer and the video gallery
    public static String restorePath;
    public static String targetFolder;
    public static String exportPath;
    // 0 until the vault has measured the screen; readers fall back to 720x1280 below 1
    public static int screenWidth;
    public static int screenHeight;

    // Callers run on worker threads too, so the toast is always posted to the main thread.
    public static void showToast(final Context context, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Tells the media scanner that the file at this path came or went, so the phone's gallery
    // shows or drops it.
    public static void scanFile(Context context, File file, String mimeType) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                new String[]{mimeType}, null);
    }

    // The vault's confirm dialog with this title and text, its confirm button (rlDelete) labelled as
    // the title; the caller sets what rlDelete and rlCancel do.
    static Dialog confirmDialog(Context context, String title, String text) {
        Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.rider_delete_dialog);
        ((TextView) dialog.findViewById(R.id.textView1)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_dialogText)).setText(text);
        ((TextView) dialog.findViewById(R.id.tvDelete)).setText(title);
        dialog.show();
        return dialog;
    }
}

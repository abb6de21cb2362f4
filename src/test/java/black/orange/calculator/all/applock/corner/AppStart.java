/*
 * Boots the app's launcher activity, replays key presses given as view ids, then draws the final
 * screen and any current dialog into a 480×800 PNG and prints the visible texts. Each press looks
 * for its view first in the latest dialog belonging to the current screen, then in the activity
 * window. After each press the main looper is idled, and any app screen the press started is built
 * and becomes current. follow and shows share earlierDialogs, the dialog count taken when the
 * screen changed, so dialogs from earlier screens are ignored.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: boots the launcher activity of the manifest under Robolectric, presses the
 * keys given in -Dkeys (view ids, comma separated), writes target/screen.png and prints the texts shown.
 * -DserverUrl points the vault at an offer server (the stand-in in stubs/offerserver).
 * Not a test: surefire runs it only when asked with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> launcher;
        try {
            // If the launcher class is not compiled, the run prints a note and ends without
            // failing.
            launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher class " + info.activityInfo.name + " is not built yet.");
            return;
        }
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // An unset keys property splits to one empty string, which is skipped, as is the empty
        // piece a trailing comma leaves.
        for (String key : System.getProperty("keys", "").split(",")) {
            if (key.isEmpty()) continue;
            int id = activity.getResources().getIdentifier(key, "id", activity.getPackageName());
            Dialog open = ShadowDialog.getLatestDialog();
            View view = shows(open) ? open.findViewById(id) : null;
            if (view == null) view = activity.getWindow().getDecorView().findViewById(id);
            // A press counts only if a view was found and performClick reports it handled;
            // otherwise "(not found)" is printed.
            System.out.println("press " + key + (view != null && view.performClick() ? "" : " (not found)"));
            // Idling first lets the click's posted work, such as starting a screen, finish before
            // follow looks for it.
            ShadowLooper.idleMainLooper();
            activity = follow(activity);
        }
        // The window and then the dialog are laid out at 480×800 and drawn onto one bitmap, the
        // dialog last so it sits on top.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        View root = activity.getWindow().getDecorView();
        draw(root, canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (shows(dialog)) draw(dialog.getWindow().getDecorView(), canvas);
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen of " + activity.getClass().getSimpleName() + " written to target/screen.png");
        printTexts(root);
        if (shows(dialog)) printTexts(dialog.getWindow().getDecorView());
    }

    /** The screen the last key started, if it is one of this app's. */
    private static Activity follow(Activity activity) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each start is followed at most
        // once.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // Intents with no component, such as implicit ones, leave the current screen in place.
        if (next == null || next.getComponent() == null) return activity;
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("opens " + screen.getSimpleName());
        // Counted before the new screen is built, so any dialog that screen shows comes at or
        // after this index.
        earlierDialogs = ShadowDialog.getShownDialogs().size();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, next);
        // serverUrl is set between build and setup, so it is in place before onCreate runs.
        if (controller.get() instanceof MainActivity && System.getProperty("serverUrl") != null) {
            ((MainActivity) controller.get()).serverUrl = System.getProperty("serverUrl");
        }
        return controller.setup().get();
    }

    /** Dialogs shown before the current screen opened belong to an earlier one. */
    private static int earlierDialogs;

    private static boolean shows(Dialog dialog) {
        // With earlierDialogs at 2, a showing dialog at index 1 is ignored, and one at index 2
        // counts.
        return dialog != null && dialog.isShowing() && ShadowDialog.getShownDialogs().indexOf(dialog) >= earlierDialogs;
    }

    private static void draw(View root, Canvas canvas) {
        // EXACTLY specs force the root to the bitmap size whatever its own layout params say.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        root.draw(canvas);
    }

    private static void printTexts(View view) {
        // Walks depth first and prints only shown TextViews with text, which includes buttons
        // because they extend TextView.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}

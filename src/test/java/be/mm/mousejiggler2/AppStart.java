/*
 * Boots the app end to end in Robolectric and records where it lands. The host is prepared first
 * so Bluetooth and permission checks pass. The manifest launcher intent is then started, and each
 * activity that is finishing and has queued a next activity is replaced by that next one. The
 * final screen's class, title and visible texts are printed, and its decor view is drawn to a PNG
 * file.
 */
package be.mm.mousejiggler2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.mm.mousejiggler2.host.HostSetup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric, its host here: the host's part (Bluetooth on, one paired
 * computer, permissions granted), then the manifest's launcher activity, following the activity
 * it starts while it finishes itself. Prints the screen it lands on and writes its screenshot.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Must run before any activity starts, so the app finds Bluetooth on and the permissions
        // granted from its first check.
        HostSetup.setUp(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        Intent next;
        // The loop stops at the first activity that stays open, or at one that finishes without
        // starting another. getNextStartedActivity also removes the intent it returns.
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = launch(next);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Title: " + activity.getActionBar().getTitle());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Uses the decor view's laid-out size; a width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png");
        // Creates the target folder when it is absent, so opening the output stream does not fail.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        // asSubclass throws if the named class is not an Activity. setup and visible run the full
        // lifecycle up to a shown window.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    static void printTexts(View view) {
        // isShown is false when this view or any ancestor is hidden, so a whole hidden subtree is
        // skipped. The walk is depth-first in child order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

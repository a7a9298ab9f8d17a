/*
 * Robolectric tests that open the preference activity, find its three preference rows by fixed
 * child indexes, change them through clicks, a dialog choice and a seek bar, then check the saved
 * shared preferences and what a newly created jiggler service reads. open() must run before row(),
 * texts() or rows(), because they read the activity field it sets. jiggler() records every service
 * it creates so tearDown can destroy each one. tearDown then runs the main looper's queued work so
 * nothing posted in one test runs during the next.
 */
package be.mm.mousejiggler2.ui.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.ui.devices.MouseJigglerForegroundService2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import prefs.PreferenceScreenHolder;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * rows() joins each title and summary with ": ", so PATTERN and DELAY are only the start of
     * their rows, while RANDOM is a whole row.
     */
    static final String PATTERN = "Movement size: ", DELAY = "Time between moves: ",
            RANDOM = "Random timing: Wait a random time, up to the time between moves";
    final List<ServiceController<?>> services = new ArrayList<>();
    Application app;
    ActivityController<MouseJigglerPreferenceActivity> controller;
    MouseJigglerPreferenceActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        for (ServiceController<?> s : services) {
            s.destroy();
        }
        // Only tests that called open() have an activity, and one already destroyed is skipped so
        // its lifecycle is not driven a second time.
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void open() {
        controller = Robolectric.buildActivity(MouseJigglerPreferenceActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Goes from the fragment container to its first child, then that child's first child, then
     * child i. This depends on the exact view nesting the preference screen builds, so a layout
     * change shows up here as a ClassCastException or a null.
     */
    ViewGroup row(int i) {
        ViewGroup container = activity.findViewById(R.id.fragment_content);
        return (ViewGroup) ((ViewGroup) ((ViewGroup) container.getChildAt(0)).getChildAt(0)).getChildAt(i);
    }

    ViewGroup texts(int i) {
        // Child 1 of a row holds the texts: child 0 is the title and child 1 the summary, and for
        // the delay row child 2 is the SeekBar the tests move.
        return (ViewGroup) row(i).getChildAt(1);
    }

    List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Only the first three rows are read, so a fourth preference would go unchecked.
        for (int i = 0; i < 3; i++) {
            rows.add(((TextView) texts(i).getChildAt(0)).getText() + ": " + ((TextView) texts(i).getChildAt(1)).getText());
        }
        return rows;
    }

    SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE. The file name comes from PreferenceScreenHolder, so
        // these checks read the same file the jiggler reads.
        return app.getSharedPreferences(PreferenceScreenHolder.getDefaultSharedPreferencesName(app), 0);
    }

    ServiceController<MouseJigglerForegroundService2> jiggler() {
        ServiceController<MouseJigglerForegroundService2> s = Robolectric.buildService(MouseJigglerForegroundService2.class);
        services.add(s);
        // Only create() runs, so the service gets onCreate but never onStartCommand.
        return s.create();
    }

    @Test
    public void showsToolbarAndOneRowPerPreference() {
        open();
        ActionBar bar = activity.getActionBar();
        assertEquals("Settings", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(Arrays.asList(PATTERN + "Big move (10 px)", DELAY + "Every 1 s", RANDOM), rows());
    }

    @Test
    public void changesAreSavedWhereTheJigglerReadsThem() {
        open();
        // Clicking the pattern row opens a choice dialog, which getLatestAlertDialog finds. Item 1
        // is the small move, as the "SMALL_MOVE" assertion below expects.
        row(0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ((SeekBar) texts(1).getChildAt(2)).setProgress(4);
        row(2).performClick();
        // Runs the work queued on the main looper before the stored values are read back.
        idle();
        assertEquals("SMALL_MOVE", prefs().getString("pref_pattern", null));
        assertEquals(4, prefs().getInt("pref_delay", 0));
        assertTrue(prefs().getBoolean("pref_random", false));
        assertEquals(Arrays.asList(PATTERN + "Small move (2 px)", DELAY + "Every 5 s", RANDOM), rows());
        assertTrue(((Switch) row(2).getChildAt(2)).isChecked());
    }

    @Test
    public void changeRestartsTheRunningJigglerWhileShown() {
        ServiceController<MouseJigglerForegroundService2> running = jiggler();
        // The fake running-services list makes the screen see the jiggler as running, which is the
        // case where a change must restart it.
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, MouseJigglerForegroundService2.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(info));
        open();
        ((SeekBar) texts(1).getChildAt(2)).setProgress(9);
        String name = MouseJigglerForegroundService2.class.getName();
        // The seek bar change alone must stop the service and start it again. Each getNext call
        // takes one recorded intent off the shadow's queue.
        assertEquals(name, shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(name, shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The service is taken off the list first so tearDown does not destroy it a second time.
        services.remove(running);
        running.destroy();
        // A new instance reads the saved delay: progress 9 stands for 10 s, which is 10_000 ms,
        // just as progress 4 showed "Every 5 s".
        assertEquals(10_000, jiggler().get().jiggler.delayMillis);

        controller.pause();
        row(2).performClick();
        // The intents from setProgress(9) were already taken above, so null here shows that the
        // click made while paused neither stopped nor started the service.
        assertNull(shadowOf(app).getNextStoppedService());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void upClosesTheScreen() {
        open();
        assertFalse(activity.isFinishing());
        // The home item is the up arrow enabled by DISPLAY_HOME_AS_UP, and choosing it must finish
        // the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}

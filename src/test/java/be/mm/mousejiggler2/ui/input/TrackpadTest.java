/*
 * Tests the trackpad screen's touch handling end to end. Synthetic MotionEvents go to the
 * surface's touch handler, and the mouse reports the fake HID host records for the paired computer
 * are checked. Reports come from a tick running outside the main looper. So await polls the
 * recorded reports for up to ten seconds of wall time, idling the looper and sleeping between
 * polls, and on timeout it fails with what was sent. Every activity started is tracked, so
 * tearDown can destroy those still alive and then idle the looper.
 */
package be.mm.mousejiggler2.ui.input;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import app.bluetooth.BluetoothHub;
import app.bluetooth.HidManager;
import app.settings.SettingsStore;
import app.trackpad.TouchHandler;
import app.trackpad.TrackpadFragment;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.host.HostHidDevice;
import be.mm.mousejiggler2.host.HostSetup;
import be.mm.mousejiggler2.ui.EntryActivity;
import be.mm.mousejiggler2.ui.faq.TrackpadGuideActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class TrackpadTest {
    HostHidDevice host;
    /**
     * Every controller start created, used by leave and by tearDown.
     */
    final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        host = HostSetup.setUp(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        idle();
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // The controller is registered before setup, then the full lifecycle runs and the activity
        // is returned.
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        started.add(c);
        return c.setup().get();
    }

    void leave(Activity activity) {
        for (ActivityController<?> c : started) {
            // Matches by identity, so only the controller of this exact activity is destroyed.
            if (c.get() == activity) {
                c.pause().stop().destroy();
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The trackpad screen past its guide, with the paired computer connected. */
    InputActivity connectedTrackpad() {
        new SettingsStore(RuntimeEnvironment.getApplication()).resetFlag("pref_settingTrackpadGuide");
        InputActivity activity = start(InputActivity.class, null);
        idle();
        BluetoothHub.INSTANCE.onDeviceSelected(HostSetup.computer);
        idle();
        // Selecting the computer must leave the host in STATE_CONNECTED for it; the tests below
        // rely on this.
        assertEquals((Integer) BluetoothProfile.STATE_CONNECTED, host.states.get(HostSetup.computer));
        return activity;
    }

    static TouchHandler touchHandler(Activity activity) {
        View surface = activity.findViewById(R.id.trackpad_surface);
        return (TouchHandler) shadowOf(surface).getOnTouchListener();
    }

    static MotionEvent event(long downTime, int action, float... xy) {
        // One pointer per x, y pair, with ids 0 to n-1. A trailing odd value is dropped by the
        // division. All events share the gesture's downTime and carry the current uptime as event
        // time.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Touches the surface with one gesture: each step is an action and its fingers' x, y. */
    static void touch(View surface, Object[]... steps) {
        // One downTime covers every step of the gesture. Idling after each event runs what the
        // handler posted before the next event arrives.
        long downTime = SystemClock.uptimeMillis();
        for (Object[] step : steps) {
            surface.dispatchTouchEvent(event(downTime, (Integer) step[0], (float[]) step[1]));
            idle();
        }
    }

    static Object[] at(int action, float... xy) {
        return new Object[] {action, xy};
    }

    static int pointer(int action, int index) {
        // Puts the pointer index into the action's index bits. For example, ACTION_POINTER_DOWN
        // (5) with index 1 gives 5 | 1 << 8 = 261.
        return action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    }

    /** Waits (idling the main looper) until the mouse reports the computer got since `from` pass `done`. */
    void await(int from, Predicate<List<byte[]>> done) {
        long end = System.currentTimeMillis() + 10_000;
        List<byte[]> sent = new ArrayList<>();
        while (System.currentTimeMillis() < end) {
            sent.clear();
            // Takes a fresh copy each pass and keeps only id-2 reports addressed to the computer.
            // Any report sent after from counts.
            List<HostHidDevice.Report> all = new ArrayList<>(host.reports);
            for (HostHidDevice.Report r : all.subList(from, all.size())) {
                if (r.id == 2 && r.device.equals(HostSetup.computer)) {
                    sent.add(r.data);
                }
            }
            if (done.test(sent)) {
                return;
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        StringBuilder got = new StringBuilder();
        for (int i = 0; i < sent.size(); i++) {
            // The failure message collapses consecutive identical reports, so a long run of
            // empties appears once.
            if (i == 0 || !Arrays.equals(sent.get(i), sent.get(i - 1))) {
                got.append(Arrays.toString(sent.get(i)));
            }
        }
        fail("sent (repeats dropped): " + got);
    }

    /** The reports since `from` hold `expected` in this order (others may lie between). */
    void awaitReports(int from, byte[]... expected) {
        // Matches expected as an ordered subsequence: each expected report must appear after the
        // previous match. For example, expecting A then B passes on A, X, A, B, but fails on B, A.
        await(from, sent -> {
            int next = 0;
            for (byte[] data : sent) {
                if (next < expected.length && Arrays.equals(data, expected[next])) {
                    next++;
                }
            }
            return next == expected.length;
        });
    }

    static byte[] report(int buttons, int x, int y, int wheel) {
        // Byte order is buttons, x, y, wheel, each cast to a signed byte. In these tests button
        // bit 1 is the one-finger tap and 2 the two-finger tap.
        return new byte[] {(byte) buttons, (byte) x, (byte) y, (byte) wheel};
    }

    @Test
    public void firstVisitShowsGuideWhoseButtonOpensTheTrackpad() {
        shadowOf(start(EntryActivity.class, null)).getNextStartedActivity(); // sets the remote-config defaults
        InputActivity first = start(InputActivity.class, null);
        Intent guide = shadowOf(first).getNextStartedActivity();
        assertEquals(TrackpadGuideActivity.class.getName(), guide.getComponent().getClassName());
        // While the guide is pending, the trackpad fragment is not added.
        assertEquals(0, ((ViewGroup) first.findViewById(R.id.trackpad_container)).getChildCount());

        TrackpadGuideActivity guideActivity = start(TrackpadGuideActivity.class, guide);
        guideActivity.findViewById(R.id.trackpad_guide_continue_button).performClick();
        Intent back = shadowOf(guideActivity).getNextStartedActivity();
        assertTrue(guideActivity.isFinishing());
        assertEquals(InputActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        leave(first); // CLEAR_TOP replaces the InputActivity below the guide

        // Started from the guide's intent, the screen opens no guide. It enables up navigation,
        // shows only the top banner, and attaches the trackpad fragment as the touch target.
        InputActivity trackpad = start(InputActivity.class, back);
        assertNull(shadowOf(trackpad).getNextStartedActivity());
        assertTrue((trackpad.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        ViewGroup top = trackpad.findViewById(R.id.banner_ad_container);
        ViewGroup bottom = trackpad.findViewById(R.id.bottom_banner_container);
        assertEquals(View.VISIBLE, top.getChildAt(0).getVisibility());
        assertEquals(View.GONE, bottom.getChildAt(0).getVisibility());
        ViewGroup container = trackpad.findViewById(R.id.trackpad_container);
        assertEquals(1, container.getChildCount());
        assertTrue(touchHandler(trackpad).target instanceof TrackpadFragment);
    }

    @Test
    public void movesTapsAndScrollReachTheComputer() {
        InputActivity activity = connectedTrackpad();
        View surface = activity.findViewById(R.id.trackpad_surface);

        int from = host.reports.size();
        touch(surface, at(MotionEvent.ACTION_DOWN, 100, 100), at(MotionEvent.ACTION_MOVE, 130, 120),
                at(MotionEvent.ACTION_UP, 130, 120));
        // A finger moving from (100, 100) to (130, 120) sends one report with x 30 and y 20 and no
        // buttons.
        awaitReports(from, report(0, 30, 20, 0));

        from = host.reports.size();
        touch(surface, at(MotionEvent.ACTION_DOWN, 100, 100), at(MotionEvent.ACTION_UP, 100, 100));
        // Waiting past the double-tap timeout lets the tap resolve as a single click: a press,
        // then a release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
        awaitReports(from, report(1, 0, 0, 0), report(0, 0, 0, 0));

        from = host.reports.size(); // tap-drag: a tap, then the finger comes back within the double-tap time and drags
        touch(surface, at(MotionEvent.ACTION_DOWN, 100, 100), at(MotionEvent.ACTION_UP, 100, 100));
        awaitReports(from, report(1, 0, 0, 0)); // a finger takes longer to come back than the press to go out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        touch(surface, at(MotionEvent.ACTION_DOWN, 100, 100), at(MotionEvent.ACTION_MOVE, 110, 105));
        // The second touch keeps the button held while dragging, so the 10, 5 move is sent with
        // button 1 set.
        awaitReports(from, report(1, 10, 5, 0));
        touch(surface, at(MotionEvent.ACTION_UP, 110, 105));
        awaitReports(from, report(1, 10, 5, 0), report(0, 0, 0, 0));

        from = host.reports.size();
        List<?> queued = ((TrackpadFragment) touchHandler(activity).target).tapRecorder.controller.events;
        touch(surface, at(MotionEvent.ACTION_DOWN, 100, 100),
                at(pointer(MotionEvent.ACTION_POINTER_DOWN, 1), 100, 100, 200, 100));
        // Holding the lock on the tick's event list keeps the tick from draining it. The right
        // press and its release are queued together, and exactly one report carries button 2.
        synchronized (queued) { // the tick waits, so the press and its release are queued together
            touch(surface, at(pointer(MotionEvent.ACTION_POINTER_UP, 1), 100, 100, 200, 100),
                    at(MotionEvent.ACTION_UP, 100, 100));
        }
        awaitReports(from, report(2, 0, 0, 0), report(0, 0, 0, 0));
        List<HostHidDevice.Report> sent = new ArrayList<>(host.reports);
        assertEquals(1, sent.subList(from, sent.size()).stream().filter(r -> r.data[0] == 2).count());

        from = host.reports.size();
        touch(surface, at(MotionEvent.ACTION_DOWN, 100, 100),
                at(pointer(MotionEvent.ACTION_POINTER_DOWN, 1), 100, 100, 200, 100),
                at(MotionEvent.ACTION_MOVE, 100, 50, 200, 50),
                at(pointer(MotionEvent.ACTION_POINTER_UP, 1), 100, 50, 200, 50),
                at(MotionEvent.ACTION_UP, 100, 50));
        // Two fingers moving 50 px up send a scroll of 5 on the wheel byte.
        awaitReports(from, report(0, 0, 0, 5));
    }

    @Test
    public void computerDisconnectClosesTrackpadAndLeavingStopsTick() {
        InputActivity activity = connectedTrackpad();
        TrackpadFragment fragment = (TrackpadFragment) touchHandler(activity).target;

        host.report(HostSetup.computer, BluetoothProfile.STATE_DISCONNECTED);
        idle();
        assertTrue(activity.isFinishing());

        leave(activity);
        idle();
        // Leaving the screen shuts down the fragment's mouse executor, so no tick runs after
        // destroy.
        assertTrue(fragment.mouseController.executor.isShutdown());
        assertNull(host.callback); // the last registrant left: the HID app is unregistered
    }

    @Test
    public void tickKeepsFractionsAndSplitsBigMovesIntoInt8Reports() throws InterruptedException {
        View surface = connectedTrackpad().findViewById(R.id.trackpad_surface);
        int from = host.reports.size();
        touch(surface, at(MotionEvent.ACTION_DOWN, 100, 100), at(MotionEvent.ACTION_MOVE, 100.6f, 100));
        Thread.sleep(100); // some ticks send the 0.6 px as 0 and must keep it
        touch(surface, at(MotionEvent.ACTION_MOVE, 101.2f, 100), at(MotionEvent.ACTION_MOVE, 401.2f, 100),
                at(MotionEvent.ACTION_UP, 401.2f, 100));
        // x goes 100 to 100.6 to 101.2 to 401.2, for 301.2 px in all. The reported x values must
        // add up to 301, so sub-pixel parts are carried over rather than lost.
        await(from, sent -> sent.stream().mapToInt(d -> d[1]).sum() == 301);
        // A 300 px step does not fit in a signed byte, so it goes out split, with at least two
        // reports of 127.
        awaitReports(from, report(0, 127, 0, 0), report(0, 127, 0, 0));
    }

    @Test
    public void aRunOfEmptyReportsSendsOnlyTheFirstUnlessForced() {
        // Builds a HID proxy by reflection. Its shadow is a HostHidDevice that records reports,
        // which lets HidManager be tested with no activity.
        BluetoothHidDevice proxy = ReflectionHelpers.callConstructor(BluetoothHidDevice.class,
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()),
                ClassParameter.from(BluetoothAdapter.class, BluetoothAdapter.getDefaultAdapter()));
        HostHidDevice phone = Shadow.extract(proxy);
        HidManager hid = new HidManager();
        hid.hidDevice = proxy;
        hid.connectedDevice = HostSetup.computer;

        // The first call sends a press and the next two send empty releases. Only the first empty
        // report goes out, giving 2 reports. The forced call (last argument true) sends one more,
        // giving 3.
        hid.sendReport(true, false, 0, 0, 0, false);
        hid.sendReport(false, false, 0, 0, 0, false);
        hid.sendReport(false, false, 0, 0, 0, false);
        assertEquals(2, phone.reports.size());
        assertArrayEquals(report(0, 0, 0, 0), phone.reports.get(1).data);
        hid.sendReport(false, false, 0, 0, 0, true);
        assertEquals(3, phone.reports.size());
    }
}

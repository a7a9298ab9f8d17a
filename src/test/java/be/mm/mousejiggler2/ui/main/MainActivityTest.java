/*
 * Robolectric tests drive MainActivity against a simulated host from HostSetup, which records HID
 * registrations, connection states, sent reports, replies and errors. Each test builds the
 * activity through main() and then acts on it. It does so through the visible list and dialogs,
 * through system broadcasts, or directly on the static BluetoothHub instance. It then reads back
 * what the host, the list rows, the started intents, the notification manager or the log captured.
 * Every controller a test builds is recorded, so tearDown can close services and then activities
 * in one place. After that it drains the main looper so callbacks posted during teardown still
 * run.
 */
package be.mm.mousejiggler2.ui.main;

import static android.bluetooth.BluetoothProfile.STATE_CONNECTED;
import static android.bluetooth.BluetoothProfile.STATE_CONNECTING;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.ParcelUuid;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.bluetooth.BluetoothHidHelper;
import app.bluetooth.BluetoothHub;
import app.bluetooth.HidConnectionManager;
import app.bluetooth.HidDescriptors;
import app.bluetooth.HidManager;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.host.HostHidDevice;
import be.mm.mousejiggler2.host.HostSetup;
import be.mm.mousejiggler2.ui.devices.MouseJigglerForegroundService2;
import be.mm.mousejiggler2.ui.devices.NotificationService;
import be.mm.mousejiggler2.ui.input.InputActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The three runtime Bluetooth permissions that the refusal test denies and then grants; the
     * second request is compared to this set without regard to order.
     */
    static final String[] PERMS = {Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN};
    /**
     * The static INSTANCE, so the tests read and drive the same object the activity and services
     * use.
     */
    final HidConnectionManager hub = BluetoothHub.INSTANCE;
    /**
     * Kept so tearDown can close every controller, including those from a test that failed midway.
     */
    final List<ActivityController<?>> activities = new ArrayList<>();
    final List<ServiceController<?>> services = new ArrayList<>();
    Application app;
    HostHidDevice host;
    BluetoothDevice pc;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The host is bound to this test's application; pc is the bonded computer it provides,
        // which the list shows as "Office PC".
        host = HostSetup.setUp(app);
        pc = HostSetup.computer;
    }

    @After
    public void tearDown() {
        // Services are destroyed before activities. An activity the test already destroyed, as in
        // the back-button test, is skipped so its controller is never driven through destroy
        // twice.
        for (ServiceController<?> s : services) {
            s.destroy();
        }
        for (ActivityController<?> c : activities) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        idle();
    }

    /**
     * Runs every task queued on the main looper; broadcasts, dialog clicks and posted UI updates
     * only take effect after this.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    MainActivity main() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
        activities.add(c);
        // setup moves the activity through create, start, resume and visible; the idle that
        // follows lets posted work such as loading the list finish before the test asserts.
        c.setup();
        idle();
        return c.get();
    }

    <T extends android.app.Service> T service(Class<T> type, Intent intent) {
        // create then startCommand with flags 0 and start id 1, so onStartCommand receives the
        // given intent as it would from the system.
        ServiceController<T> s = Robolectric.buildService(type, intent);
        services.add(s);
        return s.create().startCommand(0, 1).get();
    }

    /** The device list as shown: one "title: summary" per row. */
    static List<String> rows(Activity a) {
        // Each row's child 0 is the icon and child 1 a group holding the title and summary
        // TextViews, giving strings like "Office PC: Not connected".
        List<String> rows = new ArrayList<>();
        ViewGroup list = list(a);
        // The null check yields an empty list when no fragment is shown yet.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            ViewGroup texts = (ViewGroup) ((ViewGroup) list.getChildAt(i)).getChildAt(1);
            rows.add(((TextView) texts.getChildAt(0)).getText() + ": " + ((TextView) texts.getChildAt(1)).getText());
        }
        return rows;
    }

    static ViewGroup list(Activity a) {
        ViewGroup container = a.findViewById(R.id.fragment_content);
        // Null when the fragment container is still empty, as while permissions are refused;
        // otherwise the list is the first child of the fragment's root view.
        return container.getChildCount() == 0 ? null : (ViewGroup) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
    }

    static ViewGroup row(Activity a, String title) {
        // The row is found by its position in rows(); a text not shown gives index -1, for which
        // getChildAt returns null.
        return (ViewGroup) list(a).getChildAt(rows(a).indexOf(title));
    }

    static String buttons(AlertDialog d) {
        // Formats the dialog as "positive/negative", e.g. "Connect/Unpair".
        return d.getButton(BUTTON_POSITIVE).getText() + "/" + d.getButton(BUTTON_NEGATIVE).getText();
    }

    static void click(AlertDialog d, int which) {
        d.getButton(which).performClick();
        idle();
    }

    void broadcast(String action, BluetoothDevice device) {
        // The device goes in EXTRA_DEVICE as the system sends it; idle lets the receivers run
        // before the test looks.
        app.sendBroadcast(new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        idle();
    }

    /** The phone's Bluetooth switches to `state` and says so, as the system does. */
    void switchAdapter(int state) {
        // The shadow state is set before the broadcast, so code that reads the adapter state on
        // receipt sees the new value.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(state);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        idle();
    }

    List<Intent> startedServices() {
        List<Intent> all = new ArrayList<>();
        // Each call removes one intent from the queue, so a later call returns only services
        // started after it.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            all.add(i);
        }
        return all;
    }

    @Test
    public void deviceListShowsPairedComputerWithIconAndState() {
        MainActivity a = main();
        // Only pc is bonded by default, so the list has exactly one row.
        assertEquals(Arrays.asList("Office PC: Not connected"), rows(a));
        ViewGroup row = row(a, "Office PC: Not connected");
        assertTrue(row.isEnabled());
        ImageView icon = (ImageView) row.getChildAt(0);
        assertEquals(R.drawable.ic_device_desktop, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("Bluetooth devices", a.getActionBar().getTitle());
    }

    @Test
    public void hidPeripheralRowIsNotSupportedAndDisabled() {
        // A bonded device that advertises the HID UUID is listed but disabled. Clicking it opens
        // no dialog.
        BluetoothDevice keyboard = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:FF");
        shadowOf(keyboard).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(keyboard).setUuids(new ParcelUuid[] {BluetoothHidHelper.hidUuid});
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(Arrays.asList(pc, keyboard)));
        MainActivity a = main();
        String shown = "AA:BB:CC:DD:EE:FF: Not supported: this is an input device";
        assertTrue(rows(a).toString(), rows(a).contains(shown));
        assertFalse(row(a, shown).isEnabled());
        row(a, shown).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void listFollowsAdapterStateAndNameChanges() {
        MainActivity a = main();
        // Turning Bluetooth off empties the list and shows a toast. Turning it on fills the list
        // again. A new name shows only after the name-change broadcast arrives.
        switchAdapter(BluetoothAdapter.STATE_OFF);
        assertEquals(Arrays.asList(), rows(a));
        assertEquals("Bluetooth is off", ShadowToast.getTextOfLatestToast());

        switchAdapter(BluetoothAdapter.STATE_ON);
        assertEquals(Arrays.asList("Office PC: Not connected"), rows(a));

        shadowOf(pc).setName("Work PC");
        broadcast(BluetoothDevice.ACTION_NAME_CHANGED, pc);
        assertEquals(Arrays.asList("Work PC: Not connected"), rows(a));
    }

    @Test
    public void adapterOffIsOfferedToBeSwitchedOnAndTheAnswerLogged() {
        // With the adapter disabled at launch, the activity asks to enable it with request code
        // 22. A cancelled answer is logged as an analytics event.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MainActivity a = main();
        IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.intent.getAction());
        assertEquals(22, asked.requestCode);
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(l -> l.msg.equals("logEvent: user_refuse_activate_bluetooth")));
    }

    /** Sizes in bytes of each input report the descriptor declares, by report id. */
    static Map<Integer, Integer> inputReportSizes(byte[] d) {
        // Walks HID short items. The low two prefix bits give the data length, where code 3 means
        // four bytes. The mask 0xFC keeps tag and type: 0x84 is Report ID, 0x74 Report Size in
        // bits, 0x94 Report Count, and 0x80 Input, which adds size times count bits to the current
        // id.
        Map<Integer, Integer> bits = new HashMap<>();
        int id = 0, size = 0, count = 0;
        for (int i = 0; i < d.length; ) {
            int prefix = d[i] & 0xFF, len = (prefix & 3) == 3 ? 4 : prefix & 3;
            // Only the first data byte is read as the item's value.
            int value = len == 0 ? 0 : d[i + 1] & 0xFF;
            switch (prefix & 0xFC) {
                case 0x84: id = value; break;
                case 0x74: size = value; break;
                case 0x94: count = value; break;
                // merge sums several Input items of one report, such as buttons then axes. An
                // Input item seen before any Report ID counts under id 0.
                case 0x80: bits.merge(id, size * count, Integer::sum); break;
                default:
            }
            i += 1 + len;
        }
        // Bits to bytes: Report Size 8 with Report Count 3 under one Input gives 24 bits, hence 3
        // bytes.
        bits.replaceAll((k, v) -> v / 8);
        return bits;
    }

    @Test
    public void profileArrivalRegistersTheHidMouse() {
        main();
        // hidHolder is cast to HidManager to reach its registration flag and report buffers.
        HidManager hid = (HidManager) hub.hidHolder;
        assertSame(HidDescriptors.SDP_SETTINGS, host.sdp);
        assertSame(HidDescriptors.OUT_QOS, host.outQos);
        assertSame(hid.callbackAdapter, host.callback);
        assertTrue(hid.appRegistered && hub.active);
        // Each report buffer must be exactly as long as the descriptor declares for its id: 1 for
        // the mouse, 2 for the wheel mouse, 32 for the gamepad.
        Map<Integer, Integer> sizes = inputReportSizes(host.sdp.getDescriptors());
        assertEquals(((byte[]) hid.wheelMouseReport.buffer).length, (int) sizes.get(2));
        assertEquals(((byte[]) hid.mouseReport.buffer).length, (int) sizes.get(1));
        assertEquals(((byte[]) hid.gamepadReport.buffer).length, (int) sizes.get(32));
    }

    @Test
    public void adapterOffDropsTheHidAppAndOnRegistersItAgain() {
        MainActivity a = main();
        // Clearing sdp makes the later assertSame prove that the ON broadcast registered the app
        // again, rather than seeing the first registration.
        host.sdp = null;
        switchAdapter(BluetoothAdapter.STATE_OFF);
        assertFalse(hub.active);
        // Switching off also finishes the activity besides deactivating the hub.
        assertTrue(a.isFinishing());
        switchAdapter(BluetoothAdapter.STATE_ON);
        assertSame(HidDescriptors.SDP_SETTINGS, host.sdp);
        assertTrue(hub.active);
    }

    @Test
    public void connectOpensTrackpadAndNotificationThenDisconnect() {
        MainActivity a = main();
        // On a disconnected computer, the positive button connects. The activity then opens the
        // input screen and starts NotificationService, whose notification names the computer. On a
        // connected one, the negative button disconnects and stops that service.
        row(a, "Office PC: Not connected").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Connect/Unpair", buttons(dialog));
        click(dialog, BUTTON_POSITIVE);
        assertEquals(STATE_CONNECTED, (int) host.states.get(pc));
        assertSame(pc, hub.targetDevice);
        assertEquals(Arrays.asList("Office PC: Connected"), rows(a));
        Intent trackpad = shadowOf(a).getNextStartedActivity();
        assertEquals(InputActivity.class.getName(), trackpad.getComponent().getClassName());
        assertEquals(3, trackpad.getIntExtra("input_mode", 0));

        List<Intent> notes = startedServices();
        // Other services may start first, so only the last start is checked.
        Intent last = notes.get(notes.size() - 1);
        assertEquals(NotificationService.class.getName(), last.getComponent().getClassName());
        // Started through service() so onStartCommand actually runs and posts the notification.
        NotificationService notifier = service(NotificationService.class, last);
        Notification n = shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(NotificationService.NOTIFICATION_ID);
        assertEquals("Office PC", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Connected", n.extras.getString(Notification.EXTRA_TEXT));

        row(a, "Office PC: Connected").performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Open trackpad/Disconnect", buttons(dialog));
        click(dialog, BUTTON_NEGATIVE);
        assertTrue(host.states.isEmpty());
        assertEquals(Arrays.asList("Office PC: Not connected"), rows(a));
        assertTrue(shadowOf(notifier).isStoppedBySelf());
    }

    @Test
    public void cancelWhileConnectingDropsTheChoice() {
        MainActivity a = main();
        // The host reports CONNECTING and the hub has a pending choice, so the dialog offers
        // Disconnect. The positive button drops the pending device. The row still says Connecting…
        // because the host state is unchanged.
        host.report(pc, STATE_CONNECTING);
        hub.onDeviceSelected(pc);
        row(a, "Office PC: Not connected").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Disconnect/Unpair", buttons(dialog));
        click(dialog, BUTTON_POSITIVE);
        assertNull(hub.pendingDevice);
        idle();
        assertEquals(Arrays.asList("Office PC: Connecting…"), rows(a));
    }

    @Test
    public void unpairAsksThenRemovesTheBond() {
        // With the shadow set to accept bond changes, confirming Unpair leaves pc at BOND_NONE.
        // The row only leaves the list once the bond-state broadcast arrives, which the test sends
        // itself.
        shadowOf(pc).setCreatedBond(true);
        MainActivity a = main();
        row(a, "Office PC: Not connected").performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), BUTTON_NEGATIVE);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unpair this device?", shadowOf(confirm).getTitle());
        click(confirm, BUTTON_POSITIVE);
        assertEquals(BluetoothDevice.BOND_NONE, pc.getBondState());
        broadcast(BluetoothDevice.ACTION_BOND_STATE_CHANGED, pc);
        assertEquals(Arrays.asList(), rows(a));
    }

    @Test
    public void refusedPermissionsAskAgainThenListAppears() {
        // With all three permissions denied, no list is shown and request code 1 is used. A denied
        // answer shows a dialog that cannot be cancelled, and its positive button asks again for
        // the same set.
        shadowOf(app).denyPermissions(PERMS);
        MainActivity a = main();
        assertNull(list(a));
        PermissionsRequest first = shadowOf(a).getLastRequestedPermission();
        assertEquals(1, first.requestCode);
        a.onRequestPermissionsResult(1, first.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission needed", shadowOf(dialog).getTitle());
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog, BUTTON_POSITIVE);
        PermissionsRequest again = shadowOf(a).getLastRequestedPermission();
        assertNotSame(first, again);
        assertEquals(1, again.requestCode);
        assertEquals(new HashSet<>(Arrays.asList(PERMS)), new HashSet<>(Arrays.asList(again.requestedPermissions)));

        shadowOf(app).grantPermissions(PERMS);
        // 0 is PackageManager.PERMISSION_GRANTED, one per requested permission.
        a.onRequestPermissionsResult(1, again.requestedPermissions, new int[] {0, 0, 0});
        idle();
        assertEquals(Arrays.asList("Office PC: Not connected"), rows(a));
    }

    @Test
    public void addDeviceButtonOpensPairing() {
        MainActivity a = main();
        TextView fab = a.findViewById(R.id.add_device_fab);
        assertEquals("Pair a computer", fab.getText());
        fab.performClick();
        assertEquals(NewDeviceActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backLeavesAndDestroyAnnouncesAndStopsServices() {
        MainActivity a = main();
        // Back hides the progress bar and finishes. Destroying then sends a package-scoped
        // broadcast, stops both services and deactivates the hub.
        a.onBackPressed();
        assertEquals(View.GONE, a.findViewById(R.id.progressBar).getVisibility());
        assertTrue(a.isFinishing());
        // Destroyed here by the test, so tearDown skips this controller.
        activities.get(0).pause().stop().destroy();
        Intent sent = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("ACTION_MAIN_ACTIVITY_DESTROYED", sent.getAction());
        assertEquals(app.getPackageName(), sent.getPackage());
        Set<String> stopped = new HashSet<>();
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) {
            stopped.add(i.getComponent().getClassName());
        }
        assertEquals(new HashSet<>(Arrays.asList(MouseJigglerForegroundService2.class.getName(),
                NotificationService.class.getName())), stopped);
        assertFalse(hub.active);
    }

    @Test
    public void secondRegistrantSharesTheRegistrationAndLeavesItUp() {
        main();
        // Cleared so the assertion shows a second registrant does not register again. The hub only
        // adds its callback, making two, and removing that one leaves the app registered for the
        // activity.
        host.sdp = null;
        ServiceController<NotificationService> s = Robolectric.buildService(NotificationService.class).create();
        idle();
        assertNull(host.sdp);
        assertEquals(2, ((Set<?>) hub.callbacks).size());
        s.destroy();
        idle();
        assertTrue(hub.active);
        assertTrue(((HidManager) hub.hidHolder).appRegistered);
    }

    @Test
    public void reportsNeedATargetComputer() {
        main();
        // Before a target computer is chosen the report is dropped. After selection one report
        // with id 2 goes to pc, with the 5 and -3 passed in as its middle bytes.
        hub.updateReport(false, false, 5, -3, 0, false);
        assertTrue(host.reports.isEmpty());
        hub.onDeviceSelected(pc);
        idle();
        hub.updateReport(false, false, 5, -3, 0, false);
        assertEquals(1, host.reports.size());
        assertSame(pc, host.reports.get(0).device);
        assertEquals(2, host.reports.get(0).id);
        assertArrayEquals(new byte[] {0, 5, -3, 0}, host.reports.get(0).data);
    }

    @Test
    public void getReportAnswersPerReportId() {
        main();
        HidManager hid = (HidManager) hub.hidHolder;
        BluetoothHidDevice.Callback cb = host.callback;
        byte input = BluetoothHidDevice.REPORT_TYPE_INPUT;
        // Input requests for ids 1, 2 and 32 are answered in that order with the current buffers.
        // Unknown id 7 gets ERROR_RSP_INVALID_RPT_ID and an output-type request gets error 3;
        // neither adds a reply.
        for (int id : new int[] {1, 2, 32}) {
            cb.onGetReport(pc, input, (byte) id, 0);
        }
        assertEquals(3, host.replies.size());
        assertArrayEquals((byte[]) hid.mouseReport.buffer, host.replies.get(0).data);
        assertArrayEquals((byte[]) hid.wheelMouseReport.buffer, host.replies.get(1).data);
        assertArrayEquals((byte[]) hid.gamepadReport.buffer, host.replies.get(2).data);
        assertEquals(32, host.replies.get(2).id);
        cb.onGetReport(pc, input, (byte) 7, 0);
        cb.onGetReport(pc, BluetoothHidDevice.REPORT_TYPE_OUTPUT, (byte) 2, 0);
        assertEquals(Arrays.asList(BluetoothHidDevice.ERROR_RSP_INVALID_RPT_ID, (byte) 3), host.errors);
        assertEquals(3, host.replies.size());
    }
}

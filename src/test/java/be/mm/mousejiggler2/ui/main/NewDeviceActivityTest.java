/*
 * Robolectric tests for NewDeviceActivity, the screen for pairing a new computer. setUp binds the
 * simulated host, names the adapter "My Phone" before the activity is built so its texts contain
 * that name, and clears the log so events() only sees what each test triggers. Tests press
 * buttons, feed activity results, companion-device callbacks and bond broadcasts, then check view
 * visibility, dialogs, toasts, started intents and the order of logged analytics events.
 */
package be.mm.mousejiggler2.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.companion.CompanionDeviceManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.ParcelUuid;
import android.view.View;

import be.mm.mousejiggler2.host.HostSetup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewDeviceActivityTest {
    /**
     * Kept so tearDown can close the activity after each test.
     */
    ActivityController<NewDeviceActivity> controller;
    NewDeviceActivity activity;

    @Before
    public void setUp() {
        HostSetup.setUp(RuntimeEnvironment.getApplication());
        // Set before the activity is built, so the texts it shows contain this name.
        BluetoothAdapter.getDefaultAdapter().setName("My Phone");
        controller = Robolectric.buildActivity(NewDeviceActivity.class).setup();
        activity = controller.get();
        // Dropped so events logged while the screen was created do not count toward a test's
        // expected list.
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    static List<String> events() {
        List<String> names = new ArrayList<>();
        // Message texts of the analytics log tag, in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) names.add(item.msg);
        return names;
    }

    /**
     * Checks the latest dialog's title and message and returns it, so the caller can press a
     * button.
     */
    static AlertDialog dialog(String title, String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The previous state matters as well as the new one: BONDING to BONDED shows success, while
     * BONDING to NONE shows failure.
     */
    void bond(BluetoothDevice device, int previous, int state) {
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, previous)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state));
        idle();
    }

    @Test
    public void screenShowsPhoneNameAndLowerButtonRevealsMethods() {
        assertEquals("Pair a new computer", activity.getActionBar().getTitle().toString());
        assertTrue((activity.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("Phone name: My Phone", activity.deviceNameText.getText().toString());
        assertTrue(activity.pairingText.getText().toString().contains("on My Phone."));
        assertTrue(activity.infoText.getText().toString().contains("find My Phone,"));
        assertEquals(View.GONE, activity.sectionOneView.getVisibility());

        // The button reveals sections one and two and the second video link, while section three
        // stays hidden.
        activity.showMethodsButton.performClick();
        assertEquals(View.VISIBLE, activity.sectionOneView.getVisibility());
        assertEquals(View.VISIBLE, activity.sectionTwoView.getVisibility());
        assertEquals(View.VISIBLE, activity.linkText2.getVisibility());
        assertEquals(View.GONE, activity.sectionThreeView.getVisibility());
        assertTrue(activity.linkText2.getText().toString().startsWith("Video help: method A"));
    }

    @Test
    public void methodBAsksDiscoverableAndShowsSteps() {
        // Method B asks for discoverability with request code 2. After the answer the button and
        // step one hide, while the progress bar and the steps appear.
        activity.pairWithMethodBButton.performClick();
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, request.intent.getAction());
        assertEquals(2, request.requestCode);
        assertEquals(List.of("logEvent: pairing_with_method_B"), events());

        shadowOf(activity).receiveResult(request.intent, 120, null); // the system answers with the duration
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(View.GONE, activity.pairWithMethodBButton.getVisibility());
        assertEquals(View.GONE, activity.stepOneText.getVisibility());
        assertEquals(View.VISIBLE, activity.stepsContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.stepFourText.getVisibility());
    }

    /**
     * Confirms the Method A dialog and checks that the button is locked and progress shown. It
     * returns the callback the shadow manager captured so a test can answer as the system would.
     */
    CompanionDeviceManager.Callback startMethodA() {
        activity.pairWithMethodAButton.performClick();
        dialog("Method A", activity.getString(be.mm.mousejiggler2.R.string.dialog_content))
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(activity.pairWithMethodAButton.isEnabled());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        return shadowOf(activity.getSystemService(CompanionDeviceManager.class)).getLastAssociationCallback();
    }

    @Test
    public void methodAChoosesDeviceThenDialogForPairedOrBondForNew() {
        Intent chooser = new Intent(activity, MainActivity.class); // stands for the system's device chooser
        // Finding a device unlocks the button and launches the chooser's sender with request code
        // 123.
        startMethodA().onDeviceFound(
                PendingIntent.getActivity(activity, 0, chooser, PendingIntent.FLAG_IMMUTABLE).getIntentSender());
        assertTrue(activity.pairWithMethodAButton.isEnabled());
        assertEquals(123, shadowOf(activity).getLastIntentSenderRequest().requestCode);

        // A computer that is already bonded gets an information dialog and the progress bar hides.
        // A new device is bonded instead, and each case logs its own event in that order.
        activity.onActivityResult(123, Activity.RESULT_OK,
                new Intent().putExtra(CompanionDeviceManager.EXTRA_DEVICE, HostSetup.computer));
        dialog("Office PC", "This computer is already paired with My Phone. Go back to the device list and tap it to connect.");
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        BluetoothDevice fresh = ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB");
        shadowOf(fresh).setCreatedBond(true); // the stack accepts: createBond makes it BONDED
        activity.onActivityResult(123, Activity.RESULT_OK, new Intent().putExtra(CompanionDeviceManager.EXTRA_DEVICE, fresh));
        assertEquals(BluetoothDevice.BOND_BONDED, fresh.getBondState());
        assertEquals(List.of("logEvent: pairing_with_method_A_select_p_device",
                "logEvent: pairing_with_method_A_select_n_p_device"), events());
    }

    @Test
    public void methodAFailureReenablesButtonWithToastAndCappedEvent() {
        // The event name is 40 characters long: "failed_to_find_device_" plus the message with
        // spaces as underscores, cut before "_time".
        startMethodA().onFailure("No device found in time");
        assertTrue(activity.pairWithMethodAButton.isEnabled());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals("Pairing error: No device found in time", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("logEvent: failed_to_find_device_No_device_found_in"), events());
    }

    @Test
    public void methodAWithoutAnswerResetsAfterTimeout() {
        startMethodA();
        // With no callback at all, the screen resets itself within 30 seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(activity.pairWithMethodAButton.isEnabled());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void bondedShowsSuccessAndReturnsToMainNoneAfterBondingShowsFailure() {
        // After success, the positive button returns to MainActivity with CLEAR_TOP and
        // SINGLE_TOP, so an existing list screen is brought forward instead of a new one stacked.
        bond(HostSetup.computer, BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_BONDED);
        dialog("Office PC", "Pairing done. Tap your computer in the device list to connect.")
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, main.getFlags());

        // This device carries a service UUID that the activity counts as unsupported, as the
        // logged failure event shows.
        BluetoothDevice keyboard = ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB");
        shadowOf(keyboard).setName("Keyboard");
        shadowOf(keyboard).setUuids(new ParcelUuid[] {ParcelUuid.fromString("00001124-0000-1000-8000-00805f9b34fb")});
        bond(keyboard, BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_NONE);
        dialog("Keyboard", "Pairing failed. Remove My Phone from the Bluetooth devices of your computer, then try again.");
        assertEquals(List.of("logEvent: pairing_success", "logEvent: pairing_success_device_supported",
                "logEvent: pairing_failed", "logEvent: pairing_failed_device_not_supported"), events());
    }

    @Test
    public void videoLinksOpenUrlOrToastWithoutBrowser() {
        // With activity checks on, starting an intent nothing resolves throws, so the toast path
        // runs. A browser registered for https VIEW then lets the second link open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(be.mm.mousejiggler2.R.id.videoA).performClick();
        assertEquals("No app found to open this link", ShadowToast.getTextOfLatestToast());

        ActivityInfo browser = new ActivityInfo();
        browser.packageName = "com.browser";
        browser.name = "com.browser.Main";
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addOrUpdateActivity(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(new ComponentName(browser.packageName, browser.name), filter);
        activity.findViewById(be.mm.mousejiggler2.R.id.videoB).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.youtube.com/watch?v=spVVjyVgvs4", view.getDataString());
    }

    @Test
    public void mainScreenClosedFinishesThisScreen() {
        // The package-scoped broadcast that MainActivity sends on destroy also closes this screen.
        activity.sendBroadcast(new Intent("ACTION_MAIN_ACTIVITY_DESTROYED").setPackage(activity.getPackageName()));
        idle();
        assertTrue(activity.isFinishing());
    }
}

// Stand-in for the phone's own state on the Robolectric host: Bluetooth on, one paired computer, the HID device profile, granted permissions.
package be.mm.mousejiggler2.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

import app.bluetooth.BluetoothHidHelper;
import app.bluetooth.BluetoothHub;

import java.util.Collections;
import java.util.HashSet;

import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

/** Call from a test's @Before (the HostHidDevice shadow must be registered). */
public final class HostSetup {
    /**
     * The paired computer's hardware address; each run builds a fresh device from it.
     */
    public static final String COMPUTER_ADDRESS = "00:11:22:33:44:55";

    /** The paired computer ("Office PC", a desktop, no HID service UUIDs). */
    public static BluetoothDevice computer;

    /**
     * Returns the installed HID profile shadow, which is also left in HostHidDevice.current.
     */
    public static HostHidDevice setUp(Application app) {
        // Granted first, so every permission check made by the app from launch onward passes.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.POST_NOTIFICATIONS);
        // The phone has one adapter; Robolectric makes a new one per test, but the app's BluetoothHub keeps the first.
        BluetoothAdapter phone = ((BluetoothHidHelper) BluetoothHub.INSTANCE.profile).adapter;
        // Makes getDefaultAdapter return the adapter the hub already holds; this must precede
        // install, which reads the default adapter.
        ReflectionHelpers.setStaticField(BluetoothAdapter.class, "sAdapter", phone);
        ShadowBluetoothAdapter adapter = shadowOf(phone);
        // Both enabled and STATE_ON are set, so isEnabled and getState agree that Bluetooth is on.
        adapter.setEnabled(true);
        adapter.setState(BluetoothAdapter.STATE_ON);
        // Replaces the static computer on each call.
        computer = ShadowBluetoothDevice.newInstance(COMPUTER_ADDRESS);
        ShadowBluetoothDevice pc = shadowOf(computer);
        pc.setName("Office PC");
        pc.setBondState(BluetoothDevice.BOND_BONDED);
        pc.setBluetoothClass(new BluetoothClass(BluetoothClass.Device.COMPUTER_DESKTOP)); // 260
        // Makes the computer the adapter's only bonded device.
        adapter.setBondedDevices(new HashSet<>(Collections.singletonList(computer)));
        return HostHidDevice.install(app);
    }
}

// Stand-in for the phone's Bluetooth HID device profile (BluetoothHidDevice), which Robolectric does not shadow.
package be.mm.mousejiggler2.host;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothHidDeviceAppQosSettings;
import android.bluetooth.BluetoothHidDeviceAppSdpSettings;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Behaves as the phone's stack: registerApp reports the app registered, connect and disconnect
 * report each state through the app's callback, and every sent report is kept in {@link #reports}.
 * Register it with @Config(shadows = HostHidDevice.class) (or shadows= in robolectric.properties);
 * {@link #install} puts one proxy into ShadowBluetoothAdapter.
 */
@Implements(BluetoothHidDevice.class)
public class HostHidDevice {
    /** One report the app sent or replied: host, report id, a copy of the bytes. */
    public static final class Report {
        /**
         * The host the report was addressed to.
         */
        public final BluetoothDevice device;
        public final int id;
        public final byte[] data;

        Report(BluetoothDevice device, int id, byte[] data) {
            this.device = device;
            this.id = id;
            // Copied so that later writes into the app's reused report buffer do not change what
            // was recorded.
            this.data = data.clone();
        }
    }

    /** The proxy that {@link #install} put in place last. */
    public static HostHidDevice current;

    /**
     * The proxy this shadow belongs to; unregisterApp hands it back to the adapter.
     */
    @RealObject BluetoothHidDevice real;
    /**
     * Set by install; used to publish the proxy again after unregisterApp.
     */
    BluetoothAdapter adapter;
    public BluetoothHidDeviceAppSdpSettings sdp;
    public BluetoothHidDeviceAppQosSettings outQos;
    public Executor executor;
    public BluetoothHidDevice.Callback callback;
    /**
     * Holds only devices that are not disconnected; a missing entry reads as STATE_DISCONNECTED.
     */
    public final Map<BluetoothDevice, Integer> states = new ConcurrentHashMap<>();
    /** sendReport calls (the trackpad tick sends from its own thread). */
    public final List<Report> reports = Collections.synchronizedList(new ArrayList<>());
    /** replyReport calls (answers to GET_REPORT) and reportError codes. */
    public final List<Report> replies = Collections.synchronizedList(new ArrayList<>());
    /**
     * Only the error byte is kept, without the device.
     */
    public final List<Byte> errors = Collections.synchronizedList(new ArrayList<>());

    /** Makes a BluetoothHidDevice proxy and hands it out for getProfileProxy(HID_DEVICE). */
    public static HostHidDevice install(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Builds the proxy through reflection with a context and adapter. The adapter comes from
        // getDefaultAdapter, so HostSetup must replace the default adapter before this runs.
        BluetoothHidDevice proxy = ReflectionHelpers.callConstructor(BluetoothHidDevice.class,
                ClassParameter.from(Context.class, context), ClassParameter.from(BluetoothAdapter.class, adapter));
        // Shadow.extract returns this class's instance for the new proxy, which tests then reach
        // through current.
        current = Shadow.extract(proxy);
        current.adapter = adapter;
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HID_DEVICE, proxy);
        return current;
    }

    @Implementation
    protected boolean registerApp(BluetoothHidDeviceAppSdpSettings sdp, BluetoothHidDeviceAppQosSettings inQos,
            BluetoothHidDeviceAppQosSettings outQos, Executor executor, BluetoothHidDevice.Callback callback) {
        this.sdp = sdp;
        this.outQos = outQos;
        this.executor = executor;
        this.callback = callback;
        // Reports registration right away with no plugged device. If the executor runs tasks
        // inline, as TaskExecutor does, the callback fires before registerApp returns.
        executor.execute(() -> callback.onAppStatusChanged(null, true));
        return true;
    }

    @Implementation
    protected boolean unregisterApp() {
        BluetoothHidDevice.Callback cb = callback;
        // Without a registered app there is nothing to drop, and false is returned.
        if (cb == null) {
            return false;
        }
        // Cleared before the status callback, so connect, disconnect and report see no app from
        // here on.
        callback = null;
        states.clear();
        executor.execute(() -> cb.onAppStatusChanged(null, false));
        // The app closes its proxy next (closeProfileProxy removes it from ShadowBluetoothAdapter);
        // the phone keeps the profile available, so it is handed out again to a later getProfileProxy.
        new Handler(Looper.getMainLooper()).post(() -> shadowOf(adapter).setProfileProxy(BluetoothProfile.HID_DEVICE, real));
        return true;
    }

    @Implementation
    protected boolean connect(BluetoothDevice device) {
        // Connecting before registerApp fails.
        if (callback == null) {
            return false;
        }
        report(device, BluetoothProfile.STATE_CONNECTING);
        // Moves straight through CONNECTING to CONNECTED whatever the current state, so the
        // callback sees two changes per connect.
        report(device, BluetoothProfile.STATE_CONNECTED);
        return true;
    }

    @Implementation
    protected boolean disconnect(BluetoothDevice device) {
        // Fails with no registered app or when the device has no live link, so no state change is
        // reported twice.
        if (callback == null || getConnectionState(device) == BluetoothProfile.STATE_DISCONNECTED) {
            return false;
        }
        report(device, BluetoothProfile.STATE_DISCONNECTING);
        report(device, BluetoothProfile.STATE_DISCONNECTED);
        return true;
    }

    /** The host side changes a link's state (e.g. the computer drops the connection). */
    public void report(BluetoothDevice device, int state) {
        // DISCONNECTED removes the entry instead of storing it, keeping the map free of dead
        // links.
        if (state == BluetoothProfile.STATE_DISCONNECTED) {
            states.remove(device);
        } else {
            states.put(device, state);
        }
        // Read once into a local, so an unregisterApp on another thread cannot leave a null
        // callback between the check and the call.
        BluetoothHidDevice.Callback cb = callback;
        if (cb != null) {
            executor.execute(() -> cb.onConnectionStateChanged(device, state));
        }
    }

    @Implementation
    protected int getConnectionState(BluetoothDevice device) {
        Integer state = states.get(device);
        return state == null ? BluetoothProfile.STATE_DISCONNECTED : state;
    }

    @Implementation
    protected List<BluetoothDevice> getConnectedDevices() {
        return getDevicesMatchingConnectionStates(new int[] {BluetoothProfile.STATE_CONNECTED});
    }

    @Implementation
    protected List<BluetoothDevice> getDevicesMatchingConnectionStates(int[] wanted) {
        List<BluetoothDevice> devices = new ArrayList<>();
        // For example, wanted {CONNECTING, CONNECTED} with one host connecting and one connected
        // returns both; the list order follows the map's iteration, not the order of wanted.
        for (Map.Entry<BluetoothDevice, Integer> entry : states.entrySet()) {
            for (int state : wanted) {
                if (entry.getValue() == state) {
                    devices.add(entry.getKey());
                }
            }
        }
        return devices;
    }

    @Implementation
    protected boolean sendReport(BluetoothDevice device, int id, byte[] data) {
        // Only recorded; nothing is delivered to a host, and the call always reports success.
        reports.add(new Report(device, id, data));
        return true;
    }

    @Implementation
    protected boolean replyReport(BluetoothDevice device, byte type, byte id, byte[] data) {
        // The byte id is widened to int in the record; the report type is not kept.
        replies.add(new Report(device, id, data));
        return true;
    }

    @Implementation
    protected boolean reportError(BluetoothDevice device, byte error) {
        errors.add(error);
        return true;
    }
}

/*
 * Holds the default Bluetooth adapter together with the HID device proxy and listener that
 * HidProfileListener fills in. It also has a static check for whether a device advertises either
 * of two HID service UUIDs.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.os.ParcelUuid;

public final class BluetoothHidHelper {
    public static final ParcelUuid hogpUuid = ParcelUuid.fromString(
            "00001812-0000-1000-8000-00805f9b34fb"
    );
    public static final ParcelUuid hidUuid = ParcelUuid.fromString(
            "00001124-0000-1000-8000-00805f9b34fb"
    );

    public final BluetoothAdapter adapter;
    public boolean connecting = false;
    public BluetoothHidDevice hidDevice;
    public DeviceListener callback;

    public BluetoothHidHelper() {
    	this.adapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Returns false at the first UUID matching either constant. It returns true when none match,
     * including when getUuids returns null because the device has no cached UUIDs.
     */
    public static boolean hasNoHidUuid(BluetoothDevice bluetoothDevice) {
        ParcelUuid[] uuids = bluetoothDevice.getUuids();
        if (uuids != null) {
            for (ParcelUuid parcelUuid : uuids) {
                if (hidUuid.equals(parcelUuid)
                        || hogpUuid.equals(parcelUuid)) {
                    return false;
                }
            }
        }
        return true;
    }
}

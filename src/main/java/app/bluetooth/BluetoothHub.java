/*
 * Holds the single process-wide HidConnectionManager, built from a new HidManager and
 * BluetoothHidHelper.
 */
package app.bluetooth;

public abstract class BluetoothHub {
    public static final HidConnectionManager INSTANCE = new HidConnectionManager(new HidManager(), new BluetoothHidHelper());
}

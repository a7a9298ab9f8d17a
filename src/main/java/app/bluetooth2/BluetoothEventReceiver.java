/*
 * Receives Bluetooth broadcasts for BluetoothSettingsFragment and routes them by eventType. Type 0
 * handles adapter on/off changes by calling updateBluetoothState, and any other type handles
 * device name and bond changes. Both paths first check that the fragment still has a context. Name
 * changes retitle the existing row found by address, and bond changes go to
 * updateDevicePreference, which may create, update or remove the row.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import prefs.PreferenceScreenHolder;

public final class BluetoothEventReceiver extends BroadcastReceiver
{
    /**
     * 0 selects the adapter-state path and any other value the device path; it is fixed at
     * construction.
     */
    public final int eventType;
    /**
     * Fragment whose context, screen holder and update methods every broadcast relies on.
     */
    public final BluetoothSettingsFragment owner;

    public BluetoothEventReceiver(BluetoothSettingsFragment owner, int eventType)
    {
        super();
        this.eventType = eventType;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        BluetoothSettingsFragment owner = this.owner;
        switch (this.eventType)
        {
            case 0:
            {
                // A broadcast that arrives while owner.getContext() is null is logged and dropped.
                if (owner.getContext() == null)
                {
                    Log.w("BluetoothSettings", "BluetoothStateReceiver got intent with no context");
                    return;
                }

                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction()))
                {
                    owner.updateBluetoothState();
                }
                return;
            }

            default:
            {
                if (owner.getContext() == null)
                {
                    Log.w("BluetoothSettings", "BluetoothScanReceiver got intent with no context");
                    return;
                }
                // The device extra can be null; the name path then does nothing, while the bond
                // path passes null on to updateDevicePreference.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                String action = intent.getAction();
                // A switch on a null String throws NullPointerException, so a missing action
                // becomes empty, which matches no case.
                if (action == null)
                {
                    action = "";
                }
                switch (action)
                {
                    case BluetoothDevice.ACTION_NAME_CHANGED:
                    {
                        BluetoothDevicePreference devicePref = null;
                        Preference preference = null;
                        // The row is looked up by address, the key set in the
                        // BluetoothDevicePreference constructor; a missing screen holder or screen
                        // leaves it null.
                        if (device != null)
                        {
                            Preference found = null;
                            String address = device.getAddress();
                            PreferenceScreenHolder holder = owner.screenHolder;
                            if (holder != null)
                            {
                                PreferenceGroup screen = holder.screen;
                                if (screen != null)
                                {
                                    found = screen.findPreference(address);
                                }
                            }
                            // The cast assumes that any row whose key is a device address is a
                            // BluetoothDevicePreference.
                            devicePref = (BluetoothDevicePreference) found;
                            preference = devicePref;
                        }
                        if (preference != null)
                        {
                            // The name is read again from the row's own device, using the
                            // constructor's fallback, so an empty name gives the address as the
                            // title.
                            BluetoothDevice prefDevice = devicePref.device;
                            String name = prefDevice.getName();
                            if (TextUtils.isEmpty(name))
                            {
                                name = prefDevice.getAddress();
                            }
                            if (!TextUtils.equals(name, preference.title))
                            {
                                preference.title = name;
                                preference.notifyChanged();
                            }
                            preference.notifyChanged();
                        }
                        return;
                    }

                    // ACTION_PAIRING_REQUEST is also in the scanReceiver filter but matches no
                    // case here, so it is ignored.
                    case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    {
                        owner.updateDevicePreference(device);
                        return;
                    }
                }
            }
        }
    }
}

/*
 * Shows the bonded Bluetooth devices as a preference list and keeps it in step with the adapter.
 * onCreatePreferences loads the layout, registers with the HID hub to get the shared helper and
 * listens for adapter state. onResume and state broadcasts call updateBluetoothState, which on
 * STATE_ON registers the device receiver and updates a row per bonded device through
 * updateDevicePreference, and on the other handled states clears the rows. pairedDevicePreferences
 * holds the rows added to the screen so they can be removed together.
 */
package app.bluetooth2;

import app.bluetooth.BluetoothHidHelper;
import app.bluetooth.BluetoothHub;
import app.bluetooth.DeviceCallback;
import app.bluetooth.HidConnectionManager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.StrictMode;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.ui.devices.NotificationService;
import be.mm.mousejiggler2.ui.main.MainActivity;

import h0.PreferenceFragmentCompat;
import h0.PreferenceGroupAdapter;
import prefs.PreferenceScreenHolder;

import java.util.ArrayList;
import java.util.Iterator;

public class BluetoothSettingsFragment extends PreferenceFragmentCompat
{
    public static final int REQUEST_NONE = 0;
    /**
     * Rows added for bonded devices, kept so that clearDevicePreferences can take them off the
     * screen; BOND_NONE removes a single entry.
     */
    public final ArrayList pairedDevicePreferences = new ArrayList();
    /**
     * Set in onCreatePreferences; onStart and updateBluetoothState use it without a null check, so
     * both need a device that has Bluetooth.
     */
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothHidHelper hidProfile;
    public HidConnectionManager controller;
    public boolean receiverRegistered;
    /**
     * stateReceiver is registered in onCreatePreferences and unregistered in onDestroy. scanReceiver is registered only
     * while the adapter is on, and receiverRegistered tracks it.
     */
    public final BluetoothEventReceiver stateReceiver = new BluetoothEventReceiver(this, 0);
    public final DeviceCallback bluetoothCallback = new DeviceCallback(3, this);
    public final BluetoothEventReceiver scanReceiver = new BluetoothEventReceiver(this, 1);

    @Override
    public final void onDestroy()
    {
        // Undoes the stateReceiver and controller registrations made in onCreatePreferences, and stops
        // NotificationService.
        Context context = this.getContext();
        context.unregisterReceiver(this.stateReceiver);
        this.controller.unregister(context, this.bluetoothCallback);
        context.stopService(new Intent(context, NotificationService.class));
        this.called = true;
    }

    @Override
    public final void onPause()
    {
        // The device receiver is dropped on pause, and onResume registers it again through
        // updateBluetoothState when the adapter is on, so it listens only while the screen is in
        // front.
        if (this.receiverRegistered)
        {
            this.getContext().unregisterReceiver(this.scanReceiver);
            this.receiverRegistered = false;
        }
        this.called = true;
    }

    @Override
    public final void onResume()
    {
        // Each cast below assumes the host activity is MainActivity; the action bar title and the
        // extended button are set for this screen every time it resumes.
        this.called = true;
        ((MainActivity) this.getActivity()).getSupportActionBar().setTitle(R.string.main_title);
        ((MainActivity) this.getActivity()).extendedFab.setEnabled(true);
        ((MainActivity) this.getActivity()).extendedFab.setText(R.string.pair_device_button);
        ((MainActivity) this.getActivity()).extendedFab.setIconResource(android.R.drawable.ic_input_add);
        // The list is rebuilt on every resume, so bond changes made while paused show up.
        this.updateBluetoothState();
        this.view.requestFocus();
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // A disabled adapter is offered to be switched on; MainActivity logs the answer (code 22).
        if (!this.bluetoothAdapter.isEnabled())
        {
            this.getActivity().startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 22);
        }
    }

    @Override
    public final void onCreatePreferences(String rootKey)
    {
        // Loading the preference resource reads from disk on this thread. StrictMode allows that
        // only for the setPreferencesFromResource call, and the old policy is restored even if it throws.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        try
        {
            this.setPreferencesFromResource(rootKey, R.xml.bluetooth_devices);
        }
        finally
        {
            StrictMode.setThreadPolicy(oldPolicy);
        }
        Context context = this.getContext();
        // getDefaultAdapter returns null on hardware without Bluetooth.
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        this.controller = BluetoothHub.INSTANCE;
        // The helper returned here is shared by every row. The same callback must be passed to
        // unregister in onDestroy.
        this.hidProfile = this.controller.register(context, this.bluetoothCallback);
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(this.stateReceiver, intentFilter);
    }

    /**
     * Removes every tracked row from the screen and empties the list; rows on the screen that are
     * not in the list stay.
     */
    public final void clearDevicePreferences()
    {
        Iterator it = this.pairedDevicePreferences.iterator();

        while (it.hasNext())
        {
            Preference next = (Preference) it.next();
            this.screenHolder.screen.removePreference(next);
        }

        this.pairedDevicePreferences.clear();
    }

    /**
     * Chooses the list content from the adapter state. STATE_ON registers scanReceiver and then
     * updates a row for each bonded device. STATE_OFF unregisters it if registered, clears the
     * rows and shows a toast. The two transitional states only clear the rows, and any other value
     * changes nothing.
     */
    public final void updateBluetoothState()
    {
        switch (this.bluetoothAdapter.getState())
        {
            case BluetoothAdapter.STATE_ON:
            {
                IntentFilter scanFilter = new IntentFilter();
                scanFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
                scanFilter.addAction(BluetoothDevice.ACTION_NAME_CHANGED);
                scanFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                this.getContext().registerReceiver(this.scanReceiver, scanFilter);
                this.receiverRegistered = true;
                // A null bonded set adds no rows but leaves the receiver registered.
                if (this.bluetoothAdapter.getBondedDevices() != null)
                {
                    Iterator it = this.bluetoothAdapter.getBondedDevices().iterator();

                    while(true)
                    {
                        BluetoothDevice next;

                        if (!it.hasNext())
                        {
                            return;
                        }

                        next = (BluetoothDevice) it.next();
                        this.updateDevicePreference(next);
                    }
                }
                return;
            }

            case BluetoothAdapter.STATE_OFF:
            {
                if (this.receiverRegistered)
                {
                    this.getContext().unregisterReceiver(this.scanReceiver);
                    this.receiverRegistered = false;
                }
                this.clearDevicePreferences();
                Toast.makeText(this.getActivity(), R.string.bluetooth_off_toast, Toast.LENGTH_LONG).show();
                return;
            }

            case BluetoothAdapter.STATE_TURNING_ON:
            case BluetoothAdapter.STATE_TURNING_OFF:
            {
                this.clearDevicePreferences();
                return;
            }
        }
    }

    /**
     * Finds the row by address, or builds a new one, then refreshes it. BOND_NONE removes the row,
     * BOND_BONDING passes false to setEnabled, and BOND_BONDED sets the order to 100 and adds the row.
     */
    public final void updateDevicePreference(BluetoothDevice device)
    {
        BluetoothDevicePreference devicePref;
        // A null device skips the lookup, but the BluetoothDevicePreference constructor then
        // throws NullPointerException on its getClass() check.
        if (device != null)
        {
            String address = device.getAddress();
            PreferenceScreenHolder holder = this.screenHolder;
            Object found;
            if (holder != null && (found = holder.screen) != null)
            {
                found = ((PreferenceGroup) found).findPreference(address);
            }
            else
            {
                found = null;
            }
            devicePref = (BluetoothDevicePreference) found;
        }
        else
        {
            devicePref = null;
        }
        if (devicePref == null)
        {
            // A new row is built only when no row with this address is on the screen; its
            // constructor already sets the title, summary and icon.
            devicePref = new BluetoothDevicePreference(this.getContext(), device, this.hidProfile);
        }
        // This switch repeats the constructor's bond-state mapping so that a found row picks up
        // the new state; for example BOND_BONDING shows the pairing summary.
        int state = devicePref.device.getBondState();
        switch (state)
        {
            case BluetoothDevice.BOND_NONE:
            {
                devicePref.setSummary(R.string.device_summary_not_paired);
                break;
            }

            case BluetoothDevice.BOND_BONDING:
            {
                devicePref.setSummary(R.string.device_summary_pairing);
                break;
            }

            case BluetoothDevice.BOND_BONDED:
            {
                devicePref.setSummary(null);
                break;
            }
        }

        devicePref.notifyChanged();
        // refreshConnectionState can enable the row, so the bond switch below has to run after it
        // for the disable on BOND_NONE and BOND_BONDING to stick.
        devicePref.refreshConnectionState();
        int bondState = device.getBondState();
        switch (bondState)
        {
            case BluetoothDevice.BOND_NONE:
            {
                devicePref.setEnabled(false);
                this.pairedDevicePreferences.remove(devicePref);
                // The tracking list and the screen both drop the row, so an unpaired device
                // disappears from the list.
                this.screenHolder.screen.removePreference(devicePref);
                return;
            }

            case BluetoothDevice.BOND_BONDING:
            {
                devicePref.setEnabled(false);
                return;
            }

            case BluetoothDevice.BOND_BONDED:
            {
                // The loader's runnable is removed and reposted only when the order actually changes, so
                // it runs once per change rather than once per post.
                if (100 != devicePref.order)
                {
                    devicePref.order = 100;
                    PreferenceGroupAdapter loader = devicePref.listener;
                    if (loader != null)
                    {
                        Handler handler = loader.handler;
                        androidx.activity.DelegatingRunnable runnable = loader.syncRunnable;
                        handler.removeCallbacks(runnable);
                        handler.post(runnable);
                    }
                }
                // A bonded row is added to both the tracking list and the screen on each call.
                this.pairedDevicePreferences.add(devicePref);
                this.screenHolder.screen.addPreference(devicePref);
                return;
            }
        }
    }
}

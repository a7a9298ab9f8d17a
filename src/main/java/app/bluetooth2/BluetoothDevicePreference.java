package app.bluetooth2;

import app.bluetooth.BluetoothHidHelper;
import app.bluetooth.BluetoothHub;
import app.bluetooth.HidConnectionManager;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.Preference;

import java.lang.reflect.Method;

/**
 * A preference row for one Bluetooth device, keyed by the device address so other code can find it
 * again.
 */
public final class BluetoothDevicePreference extends Preference
{
    public final BluetoothDevice device;
    public final BluetoothHidHelper hidProfile;
    public final HidConnectionManager controller;
    public int connectionState;

    public BluetoothDevicePreference(Context context, BluetoothDevice device, BluetoothHidHelper hidProfile)
    {
        super(context, null);
        // These getClass() calls reject a null device or hidProfile before any field is set.
        device.getClass();
        this.device = device;
        hidProfile.getClass();
        this.hidProfile = hidProfile;
        this.controller = BluetoothHub.INSTANCE;
        String key = device.getAddress();
        boolean isEmpty = TextUtils.isEmpty(key);
        // The address is the key that BluetoothSettingsFragment and BluetoothEventReceiver pass to
        // findPreference() when looking up the row.
        super.key = key;
        // When requiresKey is set, an empty address throws IllegalStateException here.
        if (super.requiresKey && isEmpty)
        {
            if (TextUtils.isEmpty(key))
            {
                throw new IllegalStateException("Preference does not have a key assigned.");
            }
            super.requiresKey = true;
        }
        setIcon(2131230891);
        String name = device.getName();
        // A device with no name shows its address instead. BluetoothEventReceiver applies the same
        // rule on a name change.
        if (TextUtils.isEmpty(name))
        {
            name = device.getAddress();
        }
        if (!TextUtils.equals(name, super.title))
        {
            super.title = name;
            notifyChanged();
        }
        notifyChanged();
        // 10, 11 and 12 are BOND_NONE, BOND_BONDING and BOND_BONDED. A bonded device has its
        // summary cleared.
        switch (device.getBondState())
        {
            case 10:
            {
                setSummary(2131886415);
                break;
            }

            case 11:
            {
                setSummary(2131886423);
                break;
            }

            case 12:
            {
                setSummary(null);
                break;
            }
        }
        notifyChanged();
        if (device.getBluetoothClass() != null)
        {
            int deviceClass = device.getBluetoothClass().getDeviceClass();
            // These are BluetoothClass.Device codes. 260 and 268 are computers, 512 to 524 phones,
            // 1028 to 1048 audio devices, and 1796 and 1812 wearables. Any other class keeps the
            // icon set earlier.
            switch (deviceClass)
            {
                case 260:
                {
                    setIcon(2131230893);
                    break;
                }

                case 268:
                {
                    setIcon(2131230896);
                    break;
                }

                case 512:
                case 516:
                case 524:
                {
                    setIcon(2131230897);
                    break;
                }

                case 1028:
                case 1044:
                case 1048:
                {
                    setIcon(2131230895);
                    break;
                }

                case 1796:
                {
                    setIcon(2131230899);
                    break;
                }

                case 1812:
                {
                    setIcon(2131230894);
                    break;
                }
            }
            notifyChanged();
        }
    }

    /**
     * Not bonded: nothing happens. Bonding: the pairing is cancelled and the result ignored. Any
     * other state: a confirmation dialog whose positive button removes the bond through
     * DialogClickListener kind 6.
     */
    public final void onUnpairClick()
    {
        BluetoothDevice device = this.device;
        switch (device.getBondState())
        {
            case 10:
            {
                return;
            }

            case 11:
            {
                Method cancelBondProcess = BluetoothReflection.cancelBondProcessMethod;
                // If the reflective lookup failed, a pairing in progress cannot be cancelled from
                // here.
                if (cancelBondProcess != null)
                {
                    try
                    {
                        ((Boolean) cancelBondProcess.invoke(device)).booleanValue();
                    }
                    catch (Exception e)
                    {
                        Log.e("BluetoothUtils", "Error invoking cancelBondProcess", e);
                    }
                }
                return;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(2131886426);
        builder.setMessage(device.getName());
        builder.setPositiveButton(2131886235, new DialogClickListener(6, this));
        builder.setNegativeButton(2131886227, new DialogDismissListener(0));
        builder.show();
    }

    public final void refreshConnectionState()
    {
        BluetoothDevice device = this.device;
        BluetoothHidHelper hidProfile = this.hidProfile;
        // With no HID proxy, connectionState reads as 0, which is STATE_DISCONNECTED.
        if (hidProfile.hidDevice == null)
        {
            connectionState = 0;
        }
        else
        {
            device.getClass();
            connectionState = hidProfile.hidDevice.getConnectionState(device);
        }
        // When hasNoHidUuid returns false, the device gets a fixed summary whatever its connection
        // state.
        if (!BluetoothHidHelper.hasNoHidUuid(device))
        {
            setEnabled(false);
            setSummary(2131886425);
        }
        else
        {
            int connectionState = this.connectionState;
            switch (connectionState)
            {
                case 0:
                {
                    // Only the disconnected state clears the helper's connecting flag. States 0
                    // and 2 pass true to setEnabled, and the transitional states 1 and 3 pass false.
                    hidProfile.connecting = false;
                    setEnabled(true);
                    setSummary(2131886420);
                    break;
                }

                case 1:
                {
                    setEnabled(false);
                    setSummary(2131886418);
                    break;
                }

                case 2:
                {
                    setEnabled(true);
                    setSummary(2131886417);
                    break;
                }

                case 3:
                {
                    setEnabled(false);
                    setSummary(2131886421);
                    break;
                }
            }
        }
        notifyChanged();
    }

    @Override
    public final void onClick()
    {
        BluetoothDevice device = this.device;
        // Not bonded: bonding starts. Bonded, with hasNoHidUuid true: a dialog whose buttons
        // depend on the connection state. Bonded otherwise: nothing happens.
        if (device.getBondState() == BluetoothDevice.BOND_BONDED)
        {
            if (BluetoothHidHelper.hasNoHidUuid(device))
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(2131886159);
                builder.setMessage(device.getName());
                // connectionState is re-read here so the buttons match the current state, not the
                // last refresh.
                BluetoothHidDevice hidDevice = hidProfile.hidDevice;
                if (hidDevice == null)
                {
                    connectionState = 0;
                }
                else
                {
                    connectionState = hidDevice.getConnectionState(device);
                }
                int connectionState = this.connectionState;
                if (connectionState == BluetoothProfile.STATE_CONNECTED)
                {
                    builder.setPositiveButton(2131886424, new DialogClickListener(0, this));
                    builder.setNegativeButton(2131886419, new DialogClickListener(1, this));
                }
                // State 3 (disconnecting) matches none of these checks, so that dialog shows no
                // buttons.
                if (connectionState == BluetoothProfile.STATE_DISCONNECTED)
                {
                    builder.setPositiveButton(2131886416, new DialogClickListener(2, this));
                    builder.setNegativeButton(2131886422, new DialogClickListener(3, this));
                }
                if (connectionState == BluetoothProfile.STATE_CONNECTING)
                {
                    builder.setPositiveButton(2131886419, new DialogClickListener(4, this));
                    builder.setNegativeButton(2131886422, new DialogClickListener(5, this));
                }
                builder.show();
            }
        }
        else
        {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null)
            {
                // A running discovery scan is stopped before createBond because it competes with
                // bonding for the radio.
                if (adapter.isDiscovering())
                {
                    adapter.cancelDiscovery();
                }
            }
            device.createBond();
        }
    }
}

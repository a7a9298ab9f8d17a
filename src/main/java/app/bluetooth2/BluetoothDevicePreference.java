/*
 * Represents one Bluetooth device as a settings row. The constructor keys the row by the device
 * address and derives its title, bond-state summary and class icon. refreshConnectionState
 * re-reads the HID connection state from the shared helper to set the summary and enabled flag.
 * onClick either starts pairing or opens a dialog whose buttons are DialogClickListener instances
 * pointing back at this row. onUnpairClick cancels a pairing in progress through
 * BluetoothReflection, or asks for confirmation before DialogClickListener kind 6 removes the
 * bond. connectionState is written by both refreshConnectionState and onClick, and each reads it
 * straight after writing it.
 */
package app.bluetooth2;

import be.mm.mousejiggler2.R;
import app.bluetooth.BluetoothHidHelper;
import app.bluetooth.BluetoothHub;
import app.bluetooth.HidConnectionManager;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.Preference;

import java.lang.reflect.Method;

public final class BluetoothDevicePreference extends Preference
{
    /**
     * The device this row stands for; its address is the row key, and its name and bond state are
     * read again each time the row is refreshed.
     */
    public final BluetoothDevice device;
    /**
     * HID helper shared with BluetoothSettingsFragment; a null hidDevice on it is treated as
     * disconnected, and its connecting flag is cleared here on STATE_DISCONNECTED.
     */
    public final BluetoothHidHelper hidProfile;
    /**
     * Handed on to DialogClickListener, which calls onDeviceSelected on it with this row's device
     * to connect, or with null to disconnect.
     */
    public final HidConnectionManager controller;
    /**
     * Last BluetoothProfile state read for the device; it starts at 0, which equals
     * STATE_DISCONNECTED, until the first refresh or click.
     */
    public int connectionState;

    public BluetoothDevicePreference(Context context, BluetoothDevice device, BluetoothHidHelper hidProfile)
    {
        // With no attribute set, every visible property of the row comes from the code below.
        super(context, null);
        // getClass() on a null argument throws NullPointerException, so a null device or helper is
        // rejected before it is stored.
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
        // Default icon, replaced below only for the device classes that the switch lists.
        setIcon(R.drawable.ic_device_default);
        // The title falls back to the address when the name is null or empty, so an unnamed device
        // shows as its address; BluetoothEventReceiver applies the same rule on
        // ACTION_NAME_CHANGED.
        String name = device.getName();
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
        // A bonded device has its summary cleared.
        switch (device.getBondState())
        {
            case BluetoothDevice.BOND_NONE:
            {
                setSummary(R.string.device_summary_not_paired);
                break;
            }

            case BluetoothDevice.BOND_BONDING:
            {
                setSummary(R.string.device_summary_pairing);
                break;
            }

            case BluetoothDevice.BOND_BONDED:
            {
                setSummary(null);
                break;
            }
        }
        notifyChanged();
        // getBluetoothClass is null-checked before getDeviceClass is read; without a class the
        // default icon stays.
        if (device.getBluetoothClass() != null)
        {
            int deviceClass = device.getBluetoothClass().getDeviceClass();
            // Any other class keeps the icon set earlier.
            switch (deviceClass)
            {
                case BluetoothClass.Device.COMPUTER_DESKTOP:
                {
                    setIcon(R.drawable.ic_device_desktop);
                    break;
                }

                case BluetoothClass.Device.COMPUTER_LAPTOP:
                {
                    setIcon(R.drawable.ic_device_laptop);
                    break;
                }

                // Three phone classes share one icon, as do the three audio classes below.
                case BluetoothClass.Device.PHONE_UNCATEGORIZED:
                case BluetoothClass.Device.PHONE_CELLULAR:
                case BluetoothClass.Device.PHONE_SMART:
                {
                    setIcon(R.drawable.ic_device_phone);
                    break;
                }

                case BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET:
                case BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER:
                case BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES:
                {
                    setIcon(R.drawable.ic_device_audio);
                    break;
                }

                case BluetoothClass.Device.WEARABLE_WRIST_WATCH:
                {
                    setIcon(R.drawable.ic_device_watch);
                    break;
                }

                case BluetoothClass.Device.WEARABLE_GLASSES:
                {
                    setIcon(R.drawable.ic_device_glasses);
                    break;
                }
            }
            notifyChanged();
        }
    }

    /**
     * Acts by bond state: BOND_NONE does nothing, BOND_BONDING cancels pairing through reflection
     * with no dialog, and BOND_BONDED or any other value shows a confirmation dialog whose confirm
     * button runs DialogClickListener kind 6 to remove the bond.
     */
    public final void onUnpairClick()
    {
        BluetoothDevice device = this.device;
        switch (device.getBondState())
        {
            case BluetoothDevice.BOND_NONE:
            {
                return;
            }

            case BluetoothDevice.BOND_BONDING:
            {
                Method cancelBondProcess = BluetoothReflection.cancelBondProcessMethod;
                // The reflected method is null when its lookup in BluetoothReflection failed; then
                // the pairing in progress is left alone.
                if (cancelBondProcess != null)
                {
                    try
                    {
                        cancelBondProcess.invoke(device);
                    }
                    catch (Exception e)
                    {
                        // A failed invoke is only logged, and the method returns without showing a
                        // dialog.
                        Log.e("BluetoothUtils", "Error invoking cancelBondProcess", e);
                    }
                }
                return;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.unpair_dialog_title);
        builder.setMessage(device.getName());
        // Kind 6 makes the confirm button call removeBond; DialogDismissListener kind 0 does
        // nothing, and AlertDialog closes itself after the button is pressed.
        builder.setPositiveButton(R.string.unpair_dialog_confirm, new DialogClickListener(6, this));
        builder.setNegativeButton(R.string.unpair_dialog_cancel, new DialogDismissListener(0));
        builder.show();
    }

    /**
     * Reads the HID connection state and sets the enabled flag and summary from it. A device for
     * which hasNoHidUuid returns false is disabled with the not-supported summary whatever its
     * state; otherwise the four profile states choose the summary. notifyChanged runs at the end
     * in every case.
     */
    public final void refreshConnectionState()
    {
        BluetoothDevice device = this.device;
        BluetoothHidHelper hidProfile = this.hidProfile;
        // With no HID proxy, connectionState reads as STATE_DISCONNECTED.
        if (hidProfile.hidDevice == null)
        {
            connectionState = BluetoothProfile.STATE_DISCONNECTED;
        }
        else
        {
            // Throws on a null device before the proxy is queried.
            device.getClass();
            connectionState = hidProfile.hidDevice.getConnectionState(device);
        }
        if (!BluetoothHidHelper.hasNoHidUuid(device))
        {
            setEnabled(false);
            setSummary(R.string.device_summary_not_supported);
        }
        else
        {
            switch (this.connectionState)
            {
                case BluetoothProfile.STATE_DISCONNECTED:
                {
                    // Only the disconnected state clears the helper's connecting flag. Disconnected
                    // and connected pass true to setEnabled, and the transitional states pass false.
                    hidProfile.connecting = false;
                    setEnabled(true);
                    setSummary(R.string.device_summary_disconnected);
                    break;
                }

                case BluetoothProfile.STATE_CONNECTING:
                {
                    setEnabled(false);
                    setSummary(R.string.device_summary_connecting);
                    break;
                }

                case BluetoothProfile.STATE_CONNECTED:
                {
                    setEnabled(true);
                    setSummary(R.string.device_summary_connected);
                    break;
                }

                case BluetoothProfile.STATE_DISCONNECTING:
                {
                    setEnabled(false);
                    setSummary(R.string.device_summary_disconnecting);
                    break;
                }
            }
        }
        notifyChanged();
    }

    /**
     * A bonded device for which hasNoHidUuid is true opens the action dialog, and a bonded device
     * for which it is false does nothing on click; a device that is not bonded starts pairing
     * instead.
     */
    @Override
    public final void onClick()
    {
        BluetoothDevice device = this.device;
        if (device.getBondState() == BluetoothDevice.BOND_BONDED)
        {
            if (BluetoothHidHelper.hasNoHidUuid(device))
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.device_dialog_title);
                builder.setMessage(device.getName());
                // The state is read fresh here rather than taken from the last refresh, so the
                // buttons follow the proxy's current answer; a missing proxy counts as
                // disconnected.
                BluetoothHidDevice hidDevice = hidProfile.hidDevice;
                if (hidDevice == null)
                {
                    connectionState = BluetoothProfile.STATE_DISCONNECTED;
                }
                else
                {
                    connectionState = hidDevice.getConnectionState(device);
                }
                int connectionState = this.connectionState;
                // Buttons by state: connected offers the trackpad (kind 0) and disconnect (kind
                // 1), disconnected offers connect (kind 2) and unpair (kind 3), and connecting
                // offers disconnect (kind 4) and unpair (kind 5).
                if (connectionState == BluetoothProfile.STATE_CONNECTED)
                {
                    builder.setPositiveButton(R.string.device_button_open_trackpad, new DialogClickListener(0, this));
                    builder.setNegativeButton(R.string.device_button_disconnect, new DialogClickListener(1, this));
                }
                // STATE_DISCONNECTING matches none of these checks, so that dialog shows no
                // buttons.
                if (connectionState == BluetoothProfile.STATE_DISCONNECTED)
                {
                    builder.setPositiveButton(R.string.device_button_connect, new DialogClickListener(2, this));
                    builder.setNegativeButton(R.string.device_button_unpair, new DialogClickListener(3, this));
                }
                if (connectionState == BluetoothProfile.STATE_CONNECTING)
                {
                    builder.setPositiveButton(R.string.device_button_disconnect, new DialogClickListener(4, this));
                    builder.setNegativeButton(R.string.device_button_unpair, new DialogClickListener(5, this));
                }
                builder.show();
            }
        }
        else
        {
            // A scan in progress is cancelled before createBond; with no default adapter that step
            // is skipped.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null)
            {
                if (adapter.isDiscovering())
                {
                    adapter.cancelDiscovery();
                }
            }
            // createBond only starts pairing; the row changes later when ACTION_BOND_STATE_CHANGED
            // reaches BluetoothEventReceiver while scanReceiver is registered.
            device.createBond();
        }
    }
}

/*
 * Handles dialog button clicks and chooses the action by kind. Kinds 0 to 6 treat owner as a
 * BluetoothDevicePreference: they select its device or null on the controller, start the unpair
 * flow, or remove the bond. Any other kind treats owner as a TrackpadFragment and reads the
 * checked item of the dialog's list. The kind passed in must match the owner's type, or the cast
 * throws ClassCastException.
 */
package app.bluetooth2;

import app.trackpad.TrackpadFragment;

import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.util.Log;

import e.SupportAlertDialog;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
    public final int kind;
    /**
     * Either a BluetoothDevicePreference or a TrackpadFragment, depending on kind.
     */
    public final Object owner;

    public DialogClickListener(int kind, Object owner)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Object owner = this.owner;
        switch (this.kind)
        {
            case 0:
            {
                BluetoothDevicePreference preference = (BluetoothDevicePreference) owner;
                preference.controller.onDeviceSelected(preference.device);
                return;
            }

            case 1:
            {
                ((BluetoothDevicePreference) owner).controller.onDeviceSelected(null);
                return;
            }

            case 2:
            {
                // Acts as kind 0 does; the two differ only in the button that creates them.
                BluetoothDevicePreference preference = (BluetoothDevicePreference) owner;
                preference.controller.onDeviceSelected(preference.device);
                return;
            }

            case 3:
            {
                ((BluetoothDevicePreference) owner).onUnpairClick();
                return;
            }

            case 4:
            {
                ((BluetoothDevicePreference) owner).controller.onDeviceSelected(null);
                return;
            }

            case 5:
            {
                ((BluetoothDevicePreference) owner).onUnpairClick();
                return;
            }

            case 6:
            {
                BluetoothDevice device = ((BluetoothDevicePreference) owner).device;
                try
                {
                    // A true result from removeBond returns quietly. A null method, a false result
                    // or a thrown exception all end at the warning below.
                    if (BluetoothReflection.removeBondMethod != null
                            && (Boolean) BluetoothReflection.removeBondMethod.invoke(device))
                    {
                        return;
                    }
                }
                catch (Exception e)
                {
                    Log.e("BluetoothUtils", "Error invoking removeBond", e);
                }
                Log.w("BluetoothDevicePref", "Unpair request rejected straight away.");
                return;
            }

            default:
            {
                TrackpadFragment trackpad = (TrackpadFragment) owner;
                trackpad.getClass();
                // Position 0 launches with true only if checkBatteryOptimization returns true; any
                // other position, including -1 when nothing is checked, launches with false
                // without that check.
                if (((SupportAlertDialog) dialog).alert.listView.getCheckedItemPosition() == 0)
                {
                    boolean jiggle = trackpad.checkBatteryOptimization();
                    if (jiggle)
                    {
                        trackpad.launchJiggler(true);
                    }
                }
                else
                {
                    trackpad.launchJiggler(false);
                }
                return;
            }
        }
    }
}

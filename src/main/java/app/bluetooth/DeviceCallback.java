/*
 * Routes Bluetooth HID events to one of four owner types chosen by kind: 0 a HidConnectionManager,
 * 1 a MouseController, 2 a NotificationService, any other value a BluetoothSettingsFragment. Kind
 * 0 is the manager's own listener. Under the manager's lock it updates pendingDevice or active,
 * calls updateConnections, then passes the same event on to every callback in the manager's set.
 * Kinds 1 and 2 only react when the device disconnects or the app is unregistered, by finishing an
 * activity or stopping the service. The default kind refreshes settings preferences, starts the
 * notification service, and opens InputActivity after a connect the user started.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import app.bluetooth2.BluetoothDevicePreference;
import app.bluetooth2.BluetoothSettingsFragment;
import app.settings.MouseController;
import app.trackpad.ReviewCompleteListener;

import be.mm.mousejiggler2.ui.devices.NotificationService;
import be.mm.mousejiggler2.ui.input.InputActivity;

import executors.TaskExecutor;

import prefs.PreferenceScreenHolder;

import java.util.Iterator;
import java.util.Set;

public final class DeviceCallback implements DeviceListener {
    public final int kind;
    public final Object owner;

    /**
     * The owner is cast on every event according to kind, so a mismatched pair fails with
     * ClassCastException at the first event, not here.
     */
    public DeviceCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onDeviceStateChanged(BluetoothDevice bluetoothDevice, int state) {
        switch (this.kind) {
            case 0:
                // Listeners in the set are called while the manager's lock is held. Monitors are
                // reentrant, so they may call back into the manager on this thread.
                synchronized (((HidConnectionManager) this.owner).lock) {
                    // A disconnect clears pendingDevice only if it is that same device.
                    if (state == BluetoothProfile.STATE_CONNECTED) {
                        ((HidConnectionManager) this.owner).pendingDevice = bluetoothDevice;
                    } else if (state == BluetoothProfile.STATE_DISCONNECTED && bluetoothDevice.equals(((HidConnectionManager) this.owner).pendingDevice)) {
                        ((HidConnectionManager) this.owner).pendingDevice = null;
                    }
                    ((HidConnectionManager) this.owner).updateConnections();
                    Iterator it = ((Set) ((HidConnectionManager) this.owner).callbacks).iterator();
                    while (it.hasNext()) {
                        ((DeviceListener) it.next()).onDeviceStateChanged(bluetoothDevice, state);
                    }
                }
                return;
            case 1:
                // Kind 1 reacts only to disconnection, finishing the activity that owns the
                // MouseController's callback.
                if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    ReviewCompleteListener reviewCompleteListener = ((MouseController) this.owner).callback;
                    reviewCompleteListener.getClass();
                    reviewCompleteListener.owner.getActivity().finish();
                    return;
                }
                return;
            case 2:
                // Kind 2 stops its own service when the device disconnects and ignores every other
                // state.
                if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    ((NotificationService) this.owner).stopSelf();
                    return;
                }
                return;
            default:
                BluetoothSettingsFragment bluetoothSettingsFragment = (BluetoothSettingsFragment) this.owner;
                // The device's preference is refreshed for every state, before any other handling.
                bluetoothSettingsFragment.updateDevicePreference(bluetoothDevice);
                Context context = bluetoothSettingsFragment.getContext();
                // Every state except disconnected starts NotificationService with the device name
                // and the raw state. For example, STATE_CONNECTING sends its own constant as
                // EXTRA_STATE.
                if (state != BluetoothProfile.STATE_DISCONNECTED) {
                    String name = bluetoothDevice.getName();
                    Intent startIntent = new Intent("be.mm.mousejiggler2.START_NOTIF").putExtra("EXTRA_DEVICE", name);
                    startIntent.putExtra("EXTRA_STATE", state);
                    startIntent.setClass(context, NotificationService.class);
                    context.startService(startIntent);
                }
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    BluetoothHidHelper bluetoothHidHelper = bluetoothSettingsFragment.hidProfile;
                    // connecting is set by HidConnectionManager.onDeviceSelected and cleared here
                    // on first use. A later reconnect of the same device therefore does not open
                    // InputActivity again.
                    if (bluetoothHidHelper.connecting) {
                        bluetoothHidHelper.connecting = false;
                        Intent intent = new Intent(bluetoothSettingsFragment.getActivity(), InputActivity.class);
                        intent.putExtra("input_mode", 3);
                        bluetoothSettingsFragment.startActivity(intent);
                        return;
                    } else if (bluetoothHidHelper.hidDevice != null && BluetoothHidHelper.hasNoHidUuid(bluetoothDevice)) {
                        bluetoothHidHelper.hidDevice.disconnect(bluetoothDevice);
                        return;
                    } else {
                        return;
                    }
                }
                return;
        }
    }

    public final void onProfileChanged(BluetoothProfile bluetoothProfile) {
        switch (this.kind) {
            case 0:
                synchronized (((HidConnectionManager) this.owner).lock) {
                    // A null profile is handled as the app no longer being registered. When active
                    // is set, this callback's own onAppStatusChanged(false) clears it and notifies
                    // the listeners.
                    if (bluetoothProfile == null) {
                        if (((HidConnectionManager) this.owner).active) {
                            onAppStatusChanged(false);
                        }
                    } else {
                        HidManager hidManager = (HidManager) ((HidConnectionManager) this.owner).hidHolder;
                        // The proxy is stored on HidManager before registerApp is called, so later
                        // reports and unregistering can reach it. registerApp results arrive on
                        // hidManager.callbackAdapter through a TaskExecutor.
                        hidManager.getClass();
                        (hidManager.hidDevice = (BluetoothHidDevice) bluetoothProfile).registerApp(HidDescriptors.SDP_SETTINGS, null, HidDescriptors.OUT_QOS, new TaskExecutor(13), hidManager.callbackAdapter);
                    }
                    ((HidConnectionManager) this.owner).updateConnections();
                    Iterator it = ((Set) ((HidConnectionManager) this.owner).callbacks).iterator();
                    while (it.hasNext()) {
                        ((DeviceListener) it.next()).onProfileChanged(bluetoothProfile);
                    }
                }
                return;
            case 1:
            // Profile changes do not concern the MouseController or NotificationService owners.
            case 2:
                return;
            default:
                // When a profile arrives, each bonded device's preference, looked up by its
                // address, refreshes its connection state. A device with no preference on the
                // current screen, or a screen not yet created, is skipped.
                if (bluetoothProfile != null) {
                    BluetoothSettingsFragment bluetoothSettingsFragment = (BluetoothSettingsFragment) this.owner;
                    Iterator it = bluetoothSettingsFragment.bluetoothAdapter.getBondedDevices().iterator();
                    while (it.hasNext()) {
                        BluetoothDevice bluetoothDevice = (BluetoothDevice) it.next();
                        BluetoothDevicePreference bluetoothDevicePreference = null;
                        if (bluetoothDevice != null) {
                            String address = bluetoothDevice.getAddress();
                            PreferenceScreenHolder preferenceScreenHolder = bluetoothSettingsFragment.screenHolder;
                            Preference preference = null;
                            if (preferenceScreenHolder != null) {
                                PreferenceGroup screen = preferenceScreenHolder.screen;
                                if (screen != null) {
                                    preference = screen.findPreference(address);
                                }
                            }
                            bluetoothDevicePreference = (BluetoothDevicePreference) preference;
                        }
                        if (bluetoothDevicePreference != null) {
                            bluetoothDevicePreference.refreshConnectionState();
                        }
                    }
                    return;
                }
                return;
        }
    }

    public final void onAppStatusChanged(boolean registered) {
        int kind = this.kind;
        if (kind == 0) {
            synchronized (((HidConnectionManager) this.owner).lock) {
                // A repeated status returns early, so listeners see only real transitions.
                if (((HidConnectionManager) this.owner).active == registered) {
                    return;
                }
                ((HidConnectionManager) this.owner).active = registered;
                Iterator it = ((Set) ((HidConnectionManager) this.owner).callbacks).iterator();
                while (it.hasNext()) {
                    ((DeviceListener) it.next()).onAppStatusChanged(registered);
                }
                // A device chosen while the app was not registered is acted on once registration
                // is reported.
                if (registered && ((HidConnectionManager) this.owner).pendingDevice != null) {
                    ((HidConnectionManager) this.owner).onDeviceSelected((BluetoothDevice) ((HidConnectionManager) this.owner).pendingDevice);
                }
            }
        } else if (kind == 1) {
            // Kind 1 finishes its activity only when the app becomes unregistered.
            if (registered) {
                return;
            }
            ReviewCompleteListener reviewCompleteListener = ((MouseController) this.owner).callback;
            reviewCompleteListener.getClass();
            reviewCompleteListener.owner.getActivity().finish();
        } else if (kind != 2) {
            if (!registered) {
                ((BluetoothSettingsFragment) this.owner).getActivity().finish();
            }
        }
    }
}

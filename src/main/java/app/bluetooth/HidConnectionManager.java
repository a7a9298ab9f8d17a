/*
 * Manages one HID host connection. Callbacks are added and removed through register and
 * unregister, pendingDevice holds the device the user picked, and targetDevice holds the one
 * actually connected; all of these are guarded by lock. The first register wires the internal
 * kind-0 DeviceCallback into BluetoothHidHelper and HidManager, requests the HID_DEVICE profile
 * proxy and listens for adapter state broadcasts; the last unregister undoes all of that.
 * updateConnections reconciles the chosen device with what the profile reports and copies
 * targetDevice to HidManager, which updateReport relies on. Under the other two constructors the
 * same fields hold unrelated values, and C reads them as the nine-argument constructor's types.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.ArraySet;
import android.util.Log;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.Si;
import com.google.android.gms.internal.ads.Su;
import com.google.android.gms.internal.ads.Vd;
import com.google.android.gms.internal.ads.be_2;
import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.i9;
import com.google.android.gms.internal.ads.il;
import com.google.android.gms.internal.ads.jf;
import com.google.android.gms.internal.ads.kg;
import com.google.android.gms.internal.ads.kq;
import com.google.android.gms.internal.ads.ll;
import com.google.android.gms.internal.ads.ObjectWrapper;
import com.google.android.gms.internal.ads.rf;

import common.OverlaySettings;

import overlay.OverlayLauncher;

import receivers.StateReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import utils.DeviceUtils;

import wrapper.WrappedObject;

public final class HidConnectionManager implements ll {
    public final Object receiver;
    public final Object hidHolder;
    public final Object profile;
    public final Object lock;
    public final Object callbacks;
    /**
     * The host currently connected and receiving reports, or null when there is none.
     */
    public Object targetDevice;
    /**
     * The host chosen but not yet connected. updateConnections clears it once that host becomes
     * targetDevice.
     */
    public Object pendingDevice;
    public final Object listener;
    /**
     * Set only through onAppStatusChanged on the kind-0 listener, and compared there so repeated
     * values are ignored.
     */
    public boolean active;

    /**
     * Stores the nine arguments in the shared fields, for example the context in receiver and su
     * in lock. C depends on exactly this placement.
     */
    public HidConnectionManager(Context context, Vd vd, be_2 be, Su su, rf rfVar, cv cvVar, boolean active, i9 i9Var, kq kqVar) {
        this.receiver = context;
        this.hidHolder = vd;
        this.profile = be;
        this.lock = su;
        this.callbacks = rfVar;
        this.targetDevice = cvVar;
        this.pendingDevice = i9Var;
        this.active = active;
        this.listener = kqVar;
    }

    /**
     * targetDevice and pendingDevice start null and active starts false; register and Bluetooth
     * events fill them later.
     */
    public HidConnectionManager(HidManager hidHolder, BluetoothHidHelper profile) {
        this.receiver = new StateReceiver(3, this);
        this.lock = new Object();
        this.callbacks = new ArraySet();
        this.listener = new DeviceCallback(0, this);
        this.hidHolder = hidHolder;
        this.profile = profile;
    }

    /**
     * Fills each field with an empty HashMap, HashSet or WeakHashMap instead of Bluetooth objects.
     */
    public HidConnectionManager() {
        this.receiver = new HashMap();
        this.hidHolder = new HashMap();
        this.profile = new HashMap();
        this.lock = new HashSet();
        this.callbacks = new HashSet();
        this.targetDevice = new HashSet();
        this.pendingDevice = new HashMap();
        this.listener = new WeakHashMap();
    }

    @Override
    public final void C(boolean isForeground, Context context, Si si) {
        kg info = (kg) ObjectWrapper.unwrap((WrappedObject) this.profile);
        jf jfVar = (jf) this.callbacks;
        jfVar.g1(true);
        boolean checked = this.active ? ((i9) this.pendingDevice).a(false) : false;
        boolean focused = DeviceUtils.isFocused((Context) this.receiver);
        boolean booleanValue = false;
        if (this.active) {
            i9 state = (i9) this.pendingDevice;
            synchronized (state) {
                booleanValue = state.b;
            }
        }
        float volume = 0.0f;
        if (this.active) {
            i9 state = (i9) this.pendingDevice;
            synchronized (state) {
                volume = state.c;
            }
        }
        Su su = (Su) this.lock;
        boolean enabled = su.O;
        OverlaySettings overlaySettings = new OverlaySettings(checked, focused, booleanValue, volume, isForeground, enabled, false);
        // si.l() is called before the overlay launches whenever an si is supplied.
        if (si != null) {
            si.l();
        }
        il ilVar = (il) info.M.g();
        // The stored listener is passed on only when su.i0 is true.
        kq kqVar = su.i0 ? (kq) this.listener : null;
        OverlayLauncher.launch(context, new AdOverlayInfoParcel(ilVar, jfVar, su.Q, (Vd) this.hidHolder, su.B, overlaySettings, su.s.b, su.s.a, ((cv) this.targetDevice).f, si, kqVar), true);
    }

    /**
     * Only the first distinct callback does the setup. A duplicate add, or a set already larger
     * than one, returns the helper without rewiring. Every path returns the same helper.
     */
    public final BluetoothHidHelper register(Context context, DeviceCallback callback) {
        synchronized (this.lock) {
            if (!((Set) this.callbacks).add(callback)) {
                return (BluetoothHidHelper) this.profile;
            }
            if (((Set) this.callbacks).size() > 1) {
                return (BluetoothHidHelper) this.profile;
            }
            context.getClass();
            Context applicationContext = context.getApplicationContext();
            BluetoothHidHelper helper = (BluetoothHidHelper) this.profile;
            DeviceListener deviceListener = (DeviceListener) this.listener;
            helper.getClass();
            applicationContext.getClass();
            Context appContext = applicationContext.getApplicationContext();
            deviceListener.getClass();
            // The helper and HidManager get the internal kind-0 listener, not the caller's
            // callback. Callers hear events through the fan-out over callbacks.
            helper.callback = deviceListener;
            HidProfileListener profileListener = new HidProfileListener(helper);
            // The proxy arrives later through HidProfileListener. registerApp happens then, in
            // DeviceCallback.onProfileChanged.
            helper.adapter.getProfileProxy(appContext, profileListener, BluetoothProfile.HID_DEVICE);
            HidManager hidManager = (HidManager) this.hidHolder;
            hidManager.getClass();
            deviceListener.getClass();
            hidManager.callback = deviceListener;
            // The receiver is registered on the application context, which unregister also uses to
            // remove it.
            applicationContext.registerReceiver(((BroadcastReceiver) this.receiver), new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            return (BluetoothHidHelper) this.profile;
        }
    }

    /**
     * A null device clears the selection. Resetting targetDevice makes updateConnections choose
     * again from the devices now connected.
     */
    public final void onDeviceSelected(BluetoothDevice device) {
        synchronized (this.lock) {
            // The choice is kept even while inactive; onAppStatusChanged(true) picks it up later.
            this.pendingDevice = device;
            if (this.active) {
                if (device != null) {
                    ((BluetoothHidHelper)this.profile).connecting = true;
                }
                this.targetDevice = null;
                // Example: host A is the target and B is picked. updateConnections disconnects A
                // when hasNoHidUuid(A) holds and finds no match. While A still reports connected
                // or disconnecting, B's connect waits for a later pass.
                updateConnections();
                // If the device is already connected, no state callback will follow, so callbacks
                // get a direct STATE_CONNECTED.
                if (device != null && device.equals(this.targetDevice)) {
                    Iterator it = ((Set)this.callbacks).iterator();
                    while (it.hasNext()) {
                        ((DeviceListener) it.next()).onDeviceStateChanged(device, BluetoothProfile.STATE_CONNECTED);
                    }
                }
            }
        }
    }

    /**
     * Reports are dropped silently while no host is connected.
     */
    public final void updateReport(boolean primaryButton, boolean secondaryButton, int dx, int dy, int wheel, boolean force) {
        synchronized (this.lock) {
            if (this.targetDevice != null) {
                ((HidManager) this.hidHolder).sendReport(primaryButton,secondaryButton,dx,dy,wheel,force);
            }
        }
    }

    public final void unregister(Context context, DeviceCallback callback) {
        synchronized (this.lock) {
            // Teardown runs only when this removal empties the set. An unknown callback, or other
            // remaining callbacks, return at once.
            if (!((Set) this.callbacks).remove(callback) || !((Set) this.callbacks).isEmpty()) {
                return;
            }
            context.getClass();
            context.getApplicationContext().unregisterReceiver(((BroadcastReceiver)this.receiver));
            ((HidManager)this.hidHolder).callback = null;
            BluetoothHidDevice hidDevice = ((BluetoothHidHelper)this.profile).hidDevice;
            // Connected hosts are disconnected, but only those for which hasNoHidUuid returns
            // true.
            for (BluetoothDevice device : hidDevice == null ? new ArrayList<BluetoothDevice>() : hidDevice.getConnectedDevices()) {
                BluetoothHidHelper helper = ((BluetoothHidHelper)this.profile);
                if ((helper.hidDevice != null) && BluetoothHidHelper.hasNoHidUuid(device)) {
                    helper.hidDevice.disconnect(device);
                }
            }
            ((HidManager) this.hidHolder).connectedDevice = null;
            HidManager hidManager = (HidManager) this.hidHolder;
            BluetoothHidDevice hid = hidManager.hidDevice;
            // unregisterApp is called only when the app was registered on an existing proxy.
            if (hid != null && hidManager.appRegistered) {
                hid.unregisterApp();
            }
            hidManager.hidDevice = null;
            BluetoothHidHelper helper = ((BluetoothHidHelper)this.profile);
            BluetoothHidDevice dev = helper.hidDevice;
            if (dev != null) {
                // Any Throwable from closing the proxy is logged, so the rest of the cleanup still
                // runs.
                try {
                    helper.adapter.closeProfileProxy(BluetoothProfile.HID_DEVICE, dev);
                } catch (Throwable throwable) {
                    Log.w("HidDeviceProfile", "Error cleaning up proxy", throwable);
                }
                helper.hidDevice = null;
            }
            // Both device fields are cleared so the next first register starts with no selection.
            // active is left to onAppStatusChanged.
            helper.callback = null;
            this.targetDevice = null;
            this.pendingDevice = null;
        }
    }

    public final void updateConnections() {
        synchronized (this.lock) {
            BluetoothHidDevice hidDevice = ((BluetoothHidHelper)this.profile).hidDevice;
            BluetoothDevice device = null;
            // A connected host equal to pendingDevice or targetDevice is kept, and if several
            // match the last one wins. The other hosts are disconnected when hasNoHidUuid returns
            // true.
            for (BluetoothDevice dev : hidDevice == null ? new ArrayList<BluetoothDevice>() : hidDevice.getConnectedDevices()) {
                if (dev.equals(this.pendingDevice) || dev.equals(this.targetDevice)) {
                    device = dev;
                }else {
                    BluetoothHidHelper helper = ((BluetoothHidHelper)this.profile);
                    if (helper.hidDevice != null && BluetoothHidHelper.hasNoHidUuid(dev)) {
                        helper.hidDevice.disconnect(dev);
                    }
                }
            }
            BluetoothHidHelper helper = ((BluetoothHidHelper)this.profile);
            int[] states = {BluetoothProfile.STATE_CONNECTED, BluetoothProfile.STATE_CONNECTING, BluetoothProfile.STATE_DISCONNECTING};
            BluetoothHidDevice dev = helper.hidDevice;

            // A new connection to pendingDevice is started only when no host is connected,
            // connecting or disconnecting, so two hosts never connect at once.
            if ((dev == null ? new ArrayList<BluetoothDevice>() : dev.getDevicesMatchingConnectionStates(states)).isEmpty() && this.pendingDevice != null) {
                if (helper.hidDevice != null && BluetoothHidHelper.hasNoHidUuid((BluetoothDevice)this.pendingDevice)) {
                    helper.hidDevice.connect((BluetoothDevice)this.pendingDevice);
                }
            }

            // A matching host becomes the target and clears pendingDevice. Losing every match
            // drops the target. An existing target stays while some matching host is connected.
            if (this.targetDevice == null && device != null) {
                this.targetDevice = device;
                this.pendingDevice = null;
            } else if (this.targetDevice != null && device == null) {
                this.targetDevice = null;
            }
            ((HidManager)this.hidHolder).connectedDevice = (BluetoothDevice)this.targetDevice;
        }
    }
}

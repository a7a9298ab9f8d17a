package app.ads.binder;

import android.os.IBinder;

import com.google.android.gms.internal.ads.V4;

public final class AdsBinderProxy extends V4 implements AdsBinderInterface {
    /**
     * Adds nothing to V4; all three arguments go to its constructor unchanged.
     */
    public AdsBinderProxy(IBinder iBinder, String str, int flags) {
        super(iBinder, str, flags);
    }
}   // AdsBinderProxy

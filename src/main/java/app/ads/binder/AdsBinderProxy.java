package app.ads.binder;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public final class AdsBinderProxy extends BaseProxy implements AdsBinderInterface {
    /**
     * Adds nothing to BaseProxy; all three arguments go to its constructor unchanged.
     */
    public AdsBinderProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}

// Stand-in for the ads binder interface that AdsBinderProxy implements.
package app.ads.binder;

import android.os.IInterface;

public interface AdsBinderInterface extends IInterface {}

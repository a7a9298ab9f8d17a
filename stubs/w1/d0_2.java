// Stand-in for AdMob's ads service interface (IMobileAdsSettingManager).
package w1;

import android.os.RemoteException;

public final class d0_2 {
    public void y1(J0_2 listener) throws RemoteException {
    }

    public void D0(Object adapterCreator) throws RemoteException {
    }

    public void O2(W0_2 configuration) throws RemoteException {
    }
}

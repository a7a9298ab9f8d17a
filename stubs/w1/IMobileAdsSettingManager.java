// Stand-in for AdMob's ads service interface (IMobileAdsSettingManager).
package w1;

import android.os.RemoteException;

public final class IMobileAdsSettingManager {
    /**
     * These calls reach no ads service; none throws.
     */
    public void addInitializationCallback(InitializationCallback listener) throws RemoteException {
    }

    public void setAdapterCreator(Object adapterCreator) throws RemoteException {
    }

    public void setRequestConfiguration(RequestConfigurationParcel configuration) throws RemoteException {
    }
}

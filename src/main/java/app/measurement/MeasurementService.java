/*
 * Declares the binder calls made to the measurement service, which MeasurementServiceProxy
 * implements by writing Parcels. The eight calls that return data declare RemoteException, and the
 * void calls declare none. Most calls identify the app with an AppMetadata;
 * getConditionalUserProperties and getUserProperties take an explicit appId instead, and their
 * ForApp variants take the metadata in its place.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService extends IInterface {
    List getConditionalUserProperties(String appId, String origin, String namePrefix) throws RemoteException;

    List getConditionalUserPropertiesForApp(String origin, String namePrefix, AppMetadata metadata) throws RemoteException;

    AppInstanceInfoParcel getAppInstanceInfo(AppMetadata metadata) throws RemoteException;

    String getAppInstanceId(AppMetadata metadata) throws RemoteException;

    List getUserProperties(String appId, String origin, String namePrefix, boolean includeAll) throws RemoteException;

    List getUserPropertiesForApp(String origin, String namePrefix, boolean includeAll, AppMetadata metadata) throws RemoteException;

    byte[] getPayloadBytes(EventParcel eventParcel, String appId) throws RemoteException;

    List getTriggerUris(Bundle bundle, AppMetadata appMetadata) throws RemoteException;

    void clearConditionalUserProperty(ConditionalUserPropertyParcel conditionalUserPropertyParcel, AppMetadata appMetadata);

    void deleteAllAppData(AppMetadata appMetadata);

    void endSession(AppMetadata appMetadata);

    void onAppBackground(AppMetadata appMetadata);

    void onAppForeground(AppMetadata appMetadata);

    void logEvent(EventParcel eventParcel, AppMetadata appMetadata);

    void resetAnalyticsData(AppMetadata appMetadata);

    void registerTrigger(Bundle bundle, AppMetadata appMetadata);

    /**
     * setCurrentScreen carries a package name rather than AppMetadata; TaskRunnable sends a 0
     * timestamp with a null name and class to clear the screen.
     */
    void setCurrentScreen(long timestamp, String screenName, String screenClass, String packageName);

    void setUserProperty(UserAttributeParcel userAttributeParcel, AppMetadata appMetadata);

    void uploadBatchesForApp(AppMetadata appMetadata);
}

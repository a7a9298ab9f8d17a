/*
 * Implements MeasurementService over an IBinder by marshalling each call into a Parcel and sending
 * it under a fixed transaction code. Each method takes a request parcel from
 * obtainAndWriteInterfaceToken and writes its arguments in a fixed order. Query methods then
 * transact through transactAndReadException, read a typed result from the reply and recycle it.
 * Void methods pass the parcel to transactAndReadExceptionReturnVoid and get nothing back. The
 * code and argument order of each method must match what the receiving side unmarshals, so neither
 * can be changed here alone.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.BaseProxy;
import com.google.android.gms.internal.measurement.Codecs;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BaseProxy implements MeasurementService {
    public MeasurementServiceProxy(IBinder binder) {
        // The descriptor identifies the remote interface; it and the third argument go to
        // BaseProxy as they are.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 3);
    }

    @Override
    public final List getConditionalUserProperties(String appId, String origin, String namePrefix) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(appId);
        data.writeString(origin);
        data.writeString(namePrefix);
        // Code 17 carries appId, origin and namePrefix in that order; createTypedArrayList returns
        // null if the service wrote a null list, so callers can get null.
        Parcel reply = transactAndReadException(data, 17);
        ArrayList properties = reply.createTypedArrayList(ConditionalUserPropertyParcel.CREATOR);
        // The list is built before the reply is recycled, so it stays valid once the parcel goes
        // back to the pool.
        reply.recycle();
        return properties;
    }

    @Override
    public final List getConditionalUserPropertiesForApp(String origin, String namePrefix, AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(origin);
        data.writeString(namePrefix);
        // Unlike code 17, there is no appId; the app is identified by metadata written after the
        // two strings.
        Codecs.writeParcelable(data, appMetadata);
        Parcel reply = transactAndReadException(data, 16);
        ArrayList properties = reply.createTypedArrayList(ConditionalUserPropertyParcel.CREATOR);
        reply.recycle();
        return properties;
    }

    @Override
    public final AppInstanceInfoParcel getAppInstanceInfo(AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(data, appMetadata);
        Parcel reply = transactAndReadException(data, 21);
        AppInstanceInfoParcel appInstanceInfoParcel = (AppInstanceInfoParcel) Codecs.createParcelable(reply, AppInstanceInfoParcel.CREATOR);
        reply.recycle();
        return appInstanceInfoParcel;
    }

    @Override
    public final String getAppInstanceId(AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(data, appMetadata);
        Parcel reply = transactAndReadException(data, 11);
        // readString yields null when the service wrote a null string, so the id can be null.
        String appInstanceId = reply.readString();
        reply.recycle();
        return appInstanceId;
    }

    @Override
    public final List getUserProperties(String appId, String origin, String namePrefix, boolean includeAll) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(appId);
        data.writeString(origin);
        data.writeString(namePrefix);
        // The boolean crosses as an int, 1 for true and 0 for false, and the service must read an
        // int at this position.
        data.writeInt(includeAll ? 1 : 0);
        Parcel reply = transactAndReadException(data, 15);
        ArrayList properties = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return properties;
    }

    @Override
    public final List getUserPropertiesForApp(String origin, String namePrefix, boolean includeAll, AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(origin);
        data.writeString(namePrefix);
        // Here includeAll comes before the metadata, whereas getUserProperties sends it last after
        // the strings.
        data.writeInt(includeAll ? 1 : 0);
        Codecs.writeParcelable(data, appMetadata);
        Parcel reply = transactAndReadException(data, 14);
        ArrayList properties = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return properties;
    }

    @Override
    public final byte[] getPayloadBytes(EventParcel eventParcel, String appId) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(data, eventParcel);
        data.writeString(appId);
        Parcel reply = transactAndReadException(data, 9);
        // createByteArray returns null when a negative length was written, so payload can be null.
        byte[] payload = reply.createByteArray();
        reply.recycle();
        return payload;
    }

    @Override
    public final List getTriggerUris(Bundle bundle, AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        // Metadata is written before the bundle here, the reverse of registerTrigger; swapping
        // either pair would misalign what the service reads.
        Codecs.writeParcelable(data, appMetadata);
        Codecs.writeParcelable(data, bundle);
        Parcel reply = transactAndReadException(data, 24);
        ArrayList triggerUris = reply.createTypedArrayList(TriggerUriParcel.CREATOR);
        reply.recycle();
        return triggerUris;
    }

    @Override
    public final void clearConditionalUserProperty(ConditionalUserPropertyParcel conditionalUserPropertyParcel, AppMetadata appMetadata) {
        Parcel data = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(data, conditionalUserPropertyParcel);
        Codecs.writeParcelable(data, appMetadata);
        // Void calls never see a reply parcel in this class, so there is nothing to recycle here.
        transactAndReadExceptionReturnVoid(data, 12);
    }

    @Override
    public final void deleteAllAppData(AppMetadata appMetadata) {
        Parcel data = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(data, appMetadata);
        transactAndReadExceptionReturnVoid(data, 18);
    }

    @Override
    public final void endSession(AppMetadata appMetadata) {
        Parcel data = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(data, appMetadata);
        transactAndReadExceptionReturnVoid(data, 4);
    }

    @Override
    public final void logEvent(EventParcel eventParcel, AppMetadata appMetadata) {
        Parcel data = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(data, eventParcel);
        Codecs.writeParcelable(data, appMetadata);
        transactAndReadExceptionReturnVoid(data, 1);
    }

    @Override
    public final void onAppBackground(AppMetadata appMetadata) {
        Parcel data = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(data, appMetadata);
        transactAndReadExceptionReturnVoid(data, 25);
    }

    @Override
    public final void onAppForeground(AppMetadata appMetadata) {
        Parcel data = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(data, appMetadata);
        transactAndReadExceptionReturnVoid(data, 20);
    }

    @Override
    public final void registerTrigger(Bundle bundle, AppMetadata appMetadata) {
        Parcel data = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(data, bundle);
        Codecs.writeParcelable(data, appMetadata);
        transactAndReadExceptionReturnVoid(data, 19);
    }

    @Override
    public final void resetAnalyticsData(AppMetadata appMetadata) {
        Parcel data = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(data, appMetadata);
        transactAndReadExceptionReturnVoid(data, 26);
    }

    @Override
    public final void setCurrentScreen(long timestamp, String screenName, String screenClass, String packageName) {
        Parcel data = obtainAndWriteInterfaceToken();
        // The timestamp goes first as a long, then three strings; writeString accepts null, which
        // arrives as null on the other side.
        data.writeLong(timestamp);
        data.writeString(screenName);
        data.writeString(screenClass);
        data.writeString(packageName);
        transactAndReadExceptionReturnVoid(data, 10);
    }

    @Override
    public final void setUserProperty(UserAttributeParcel userAttributeParcel, AppMetadata appMetadata) {
        Parcel data = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(data, userAttributeParcel);
        Codecs.writeParcelable(data, appMetadata);
        transactAndReadExceptionReturnVoid(data, 2);
    }

    @Override
    public final void uploadBatchesForApp(AppMetadata appMetadata) {
        Parcel data = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(data, appMetadata);
        transactAndReadExceptionReturnVoid(data, 6);
    }
}

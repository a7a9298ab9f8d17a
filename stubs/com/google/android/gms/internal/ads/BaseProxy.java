// Stand-in for the GMS binder proxy base (BaseProxy).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder binder, String descriptor, int kind) {
        this.remote = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() { return remote; }

    public final Parcel obtainAndWriteInterfaceToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel transactAndReadException(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        remote.transact(code, data, reply, 0);
        reply.readException();
        data.recycle();
        return reply;
    }

    public final void transactAndReadExceptionReturnVoid(Parcel data, int code) {
        // Wraps a RemoteException in a RuntimeException, where the GMS BaseProxy declares and
        // rethrows it.
        try { transactAndReadException(data, code).recycle(); } catch (RemoteException e) { throw new RuntimeException(e); }
    }
}

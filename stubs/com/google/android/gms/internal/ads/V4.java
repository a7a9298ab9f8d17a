// Stand-in for the GMS binder proxy base (BaseProxy).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class V4 implements IInterface {
    public final IBinder a;
    public final String b;

    public V4(IBinder binder, String descriptor, int kind) {
        this.a = binder;
        this.b = descriptor;
    }

    @Override
    public IBinder asBinder() { return a; }

    public final Parcel d0() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(b);
        return data;
    }

    public final Parcel o1(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        a.transact(code, data, reply, 0);
        reply.readException();
        data.recycle();
        return reply;
    }

    public final void O1(Parcel data, int code) {
        try { o1(data, code).recycle(); } catch (RemoteException e) { throw new RuntimeException(e); }
    }
}

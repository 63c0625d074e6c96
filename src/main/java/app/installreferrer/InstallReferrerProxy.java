/*
 * Wraps a remote binder and sends it one-way requests. Each parcel from newRequestParcel starts
 * with the interface token chosen by the constructor, and transactRequest consumes that parcel.
 */
package app.installreferrer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerProxy implements IInterface {
    // 0: install referrer service, 1: caller-supplied descriptor
    public final int kind;
    public final IBinder remote;
    public final String descriptor;

    public InstallReferrerProxy(IBinder remote) {
        this.kind = 0;
        this.remote = remote;
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    public InstallReferrerProxy(IBinder remote, String descriptor) {
        this.kind = 1;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public void transactRequest(int transactionCode, Parcel data) throws RemoteException {
        try {
            // FLAG_ONEWAY with a null reply parcel returns without any result, and the finally
            // block recycles data even when transact throws, so the caller must not touch the
            // parcel afterwards.
            remote.transact(transactionCode, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}

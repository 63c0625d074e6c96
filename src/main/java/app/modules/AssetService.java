package app.modules;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * The asset-module service the tasks call. Every call answers through its callback: a result
 * bundle, or an error bundle holding "error_code".
 */
public interface AssetService extends IInterface {
    /**
     * Must match the descriptor the binder registered, or asInterface finds nothing.
     */
    String DESCRIPTOR = "app.modules.AssetService";

    void notifyChunkTransferred(String packageName, Bundle chunk, Bundle flags, Callback callback) throws RemoteException;

    void getChunkFileDescriptor(String packageName, Bundle chunk, Bundle flags, Callback callback) throws RemoteException;

    void cancelDownloads(String packageName, List<Bundle> modules, Bundle flags, Callback callback) throws RemoteException;

    void syncPacks(String packageName, List<Bundle> packs, Callback callback) throws RemoteException;

    void cancelSession(String packageName, Bundle session, Bundle flags, Callback callback) throws RemoteException;

    void notifySessionFailed(String packageName, Bundle session, Bundle flags, Callback callback) throws RemoteException;

    /** The service's interface from the binder it returned when bound in this process. */
    static AssetService asInterface(IBinder binder) {
        return (AssetService) binder.queryLocalInterface(DESCRIPTOR);
    }

    interface Callback {
        void onResult(Bundle result);

        void onError(Bundle error);
    }
}

/*
 * Runs one remote call about a single chunk of a module in a session. The call is chosen by mode:
 * mode 0 reports the chunk as transferred, and any other mode asks for the chunk's file
 * descriptor. Both calls go through the manager's bound service with the package name, a bundle
 * built by ServiceManager.bundleArgs and ServiceManager.serviceFlags. Each hands its outcome to a
 * callback object that wraps the given TaskCompletionSource. A RemoteException is logged on both
 * paths, but only the descriptor path also completes the callback with a failure.
 */
package app.modules;

import android.os.RemoteException;
import android.util.Log;

import app.review.internal.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ChunkTask extends Task {
    public final int mode;
    public final ServiceManager manager;
    public final int sessionId;
    public final String moduleName;
    public final String chunkName;
    public final int chunkIndex;
    public final TaskCompletionSource callback;

    public ChunkTask(ServiceManager manager, TaskCompletionSource errorHandler, int sessionId, String moduleName,
            String chunkName, int chunkIndex, TaskCompletionSource callback, int mode) {
        super(errorHandler);
        this.mode = mode;
        this.manager = manager;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.chunkName = chunkName;
        this.chunkIndex = chunkIndex;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Only 0 is matched explicitly, so every other value, including negatives, takes the
        // descriptor request.
        switch (mode) {
            case 0:
                try {
                    manager.connection.service.notifyChunkTransferred(manager.packageName,
                            ServiceManager.bundleArgs(sessionId, moduleName, chunkName, chunkIndex),
                            ServiceManager.serviceFlags(), new ServiceCallback<>(manager, callback, (char[]) null));
                } catch (RemoteException e) {
                    // Only logged: nothing in this branch completes callback when the remote call
                    // itself throws.
                    ServiceManager.logger.error(e, "notifyChunkTransferred");
                }
                return;
            default:
                try {
                    manager.connection.service.getChunkFileDescriptor(manager.packageName,
                            ServiceManager.bundleArgs(sessionId, moduleName, chunkName, chunkIndex),
                            ServiceManager.serviceFlags(), new ChunkCallback(manager, callback));
                } catch (RemoteException e) {
                    // The log carries all four chunk arguments so a failed request can be matched
                    // to its session and chunk.
                    ServiceManager.logger.log(Log.ERROR, "getChunkFileDescriptor(%s, %s, %d, session=%d)",
                            new Object[]{moduleName, chunkName, chunkIndex, sessionId});
                    // Wrapping the RemoteException in a RuntimeException and passing it to
                    // trySetException makes the callback's task fail instead of staying
                    // incomplete.
                    callback.trySetException(new RuntimeException(e));
                }
                return;
        }
    }
}

/*
 * Runs one remote pack call through the manager's service, chosen by which constructor built the
 * task. A list of module names gives mode 0, which cancels downloads for those modules; a map
 * gives mode 1, which syncs packs. data holds the list or the map and is cast back in run
 * according to mode. Remote failures are logged on both paths, and the sync path also fails the
 * callback.
 */
package app.modules;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.review.internal.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PackTask extends Task {
    public final int mode;
    public final ServiceManager manager;
    public final Object data;
    public final TaskCompletionSource callback;

    public PackTask(ServiceManager manager, TaskCompletionSource errorHandler, List moduleNames, TaskCompletionSource callback) {
        super(errorHandler);
        this.mode = 0;
        this.manager = manager;
        this.data = moduleNames;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Collection moduleNames = (List) data;
                // Each name becomes its own Bundle under the key "module_name", so ["a", "b"]
                // yields two bundles.
                ArrayList<Bundle> tot = new ArrayList<>(moduleNames.size());
                for (String moduleName : (Collection<String>) moduleNames) {
                    Bundle bundle = new Bundle();
                    bundle.putString("module_name", moduleName);
                    tot.add(bundle);
                }
                try {
                    manager.connection.service.cancelDownloads(manager.packageName, tot, ServiceManager.serviceFlags(),
                            new ServiceCallback<>(manager, callback, (byte[]) null));
                } catch (RemoteException e) {
                    // Only logged: this branch does not complete callback when the remote call
                    // throws.
                    ServiceManager.logger.error(e, "cancelDownloads(%s)", (List) data);
                }
                return;
            }
            default:
                try {
                    // The map is converted by ServiceManager.toBundles before the call. Unlike the
                    // cancel path, this call passes no service flags.
                    manager.connection.service.syncPacks(manager.packageName, ServiceManager.toBundles((Map) data),
                            new SyncCallback(manager, callback, 0));
                } catch (RemoteException e) {
                    ServiceManager.logger.error(e, "syncPacks");
                    // Failing the callback here lets whoever waits on its task see the remote
                    // error.
                    callback.trySetException(new RuntimeException(e));
                }
                return;
        }
    }

    /**
     * This constructor alone sets mode 1, so a task built from a map always takes the sync branch.
     */
    public PackTask(ServiceManager manager, TaskCompletionSource errorHandler, Map packs, TaskCompletionSource onFailureListener) {
        super(errorHandler);
        this.mode = 1;
        this.manager = manager;
        this.data = packs;
        callback = onFailureListener;
    }
}

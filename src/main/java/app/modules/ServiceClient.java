/*
 * Turns each ServiceBridge call into a task queued on the service manager's connection; the queued
 * task calls the bound service, and a ServiceCallback or one of its subclasses completes a
 * TaskCompletionSource. Calls returning a Task hand back that source's task, so the caller sees
 * the service's answer or its error code; the void calls create a source no caller sees.
 */
package app.modules;

import android.content.Context;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.Map;

/**
 * The bridge ThreeArgFactory kind 2 builds: each call is posted as a task on the service
 * manager's connection, and a call that returns a Task returns the one its callback completes.
 */
public final class ServiceClient implements ServiceBridge {
    public final Context context;
    public final ServiceManager manager;
    public final SettingsDependent settings;

    public ServiceClient(Context context, ServiceManager manager, SettingsDependent settings) {
        this.context = context;
        this.manager = manager;
        this.settings = settings;
    }

    @Override
    public Task requestChunk(int sessionId, String moduleName, String chunkName, int chunkIndex) {
        // The same source is passed twice to ChunkTask, and kind 1 sets this request apart from
        // notifyChunkTransferred, which passes kind 0.
        TaskCompletionSource<ParcelFileDescriptor> source = new TaskCompletionSource<>();
        manager.connection.enqueue(new ChunkTask(manager, source, sessionId, moduleName, chunkName, chunkIndex, source, 1));
        return source.getTask();
    }

    @Override
    public Task requestSizes(Map<String, Long> packs) {
        TaskCompletionSource<Map<String, Long>> source = new TaskCompletionSource<>();
        // The map goes to PackTask along with the source; cancelDownloads uses the same task with
        // a list of module names instead.
        manager.connection.enqueue(new PackTask(manager, source, packs, source));
        return source.getTask();
    }

    @Override
    public void connect() {
        manager.connection.connect();
    }

    @Override
    public void cancelSession(int sessionId) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // The service is read from the connection when the task runs, not when it is enqueued.
        manager.connection.enqueue(new app.review.internal.Task(source) {
            @Override
            public void run() {
                try {
                    manager.connection.service.cancelSession(manager.packageName, sessionBundle(sessionId, null),
                            ServiceManager.serviceFlags(), new ServiceCallback<>(manager, source, (byte[]) null));
                } catch (RemoteException e) {
                    // A RemoteException here is logged with the session id and not rethrown.
                    ServiceManager.logger.error(e, "cancelSession(%d)", sessionId);
                }
            }
        });
    }

    @Override
    public void cancelDownloads(List<String> moduleNames) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // Same PackTask as requestSizes, but given the module name list; no task is returned.
        manager.connection.enqueue(new PackTask(manager, source, moduleNames, source));
    }

    @Override
    public void notifyChunkTransferred(int sessionId, String moduleName, String chunkName, int chunkIndex) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // Passes the same chunk identifiers as requestChunk but with kind 0, and returns nothing
        // to the caller.
        manager.connection.enqueue(new ChunkTask(manager, source, sessionId, moduleName, chunkName, chunkIndex, source, 0));
    }

    @Override
    public void notifySessionFailed(int sessionId, String moduleName) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        manager.connection.enqueue(new app.review.internal.Task(source) {
            @Override
            public void run() {
                try {
                    // Unlike cancelSession, the module name is sent along with the session id.
                    manager.connection.service.notifySessionFailed(manager.packageName,
                            sessionBundle(sessionId, moduleName), ServiceManager.serviceFlags(),
                            new ServiceCallback<>(manager, source, (byte[]) null));
                } catch (RemoteException e) {
                    ServiceManager.logger.error(e, "notifySessionFailed(%d)", sessionId);
                }
            }
        });
    }

    /**
     * Example: sessionBundle(7, "base") gives session_id 7 and module_name "base";
     * sessionBundle(7, null) gives only session_id 7.
     */
    static Bundle sessionBundle(int sessionId, String moduleName) {
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", sessionId);
        if (moduleName != null) {
            bundle.putString("module_name", moduleName);
        }
        return bundle;
    }
}

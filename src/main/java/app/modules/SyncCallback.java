package app.modules;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Completes the caller's task with the pack sizes the service answered, one long per module name.
 */
public final class SyncCallback extends ServiceCallback<Map<String, Long>> {
    public final int kind;

    public SyncCallback(ServiceManager manager, TaskCompletionSource<Map<String, Long>> callback, int kind) {
        super(manager, callback);
        this.kind = kind;
    }

    @Override
    public final void onResult(Bundle result) {
        Map<String, Long> sizes = new HashMap<>();
        // Every key is read as a long, and a key holding another type reads as 0. An empty result
        // gives an empty map.
        for (String moduleName : result.keySet()) {
            sizes.put(moduleName, result.getLong(moduleName));
        }
        callback.trySetResult(sizes);
    }
}

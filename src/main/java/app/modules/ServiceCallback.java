/*
 * Connects the service's callback to a caller's task; the plain onResult completes it with null,
 * which fits Void tasks, and subclasses replace only onResult because onError is final.
 */
package app.modules;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes the caller's task when the service acknowledges a call, or fails it with the
 * service's error code.
 */
public class ServiceCallback<T> implements AssetService.Callback {
    public final ServiceManager manager;
    public final TaskCompletionSource<T> callback;

    /**
     * The array argument is ignored; its type only picks this overload, so callers pass a typed
     * null such as (byte[]) null, since a bare null would match both.
     */
    public ServiceCallback(ServiceManager manager, TaskCompletionSource<T> callback, char[] unused) {
        this(manager, callback);
    }

    public ServiceCallback(ServiceManager manager, TaskCompletionSource<T> callback, byte[] unused) {
        this(manager, callback);
    }

    ServiceCallback(ServiceManager manager, TaskCompletionSource<T> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(Bundle result) {
        callback.trySetResult(null);
    }

    @Override
    public final void onError(Bundle error) {
        // A missing key reads as 0; a code of 5 fails the task with the status message "Asset
        // service error 5".
        int errorCode = error.getInt("error_code");
        ServiceManager.logger.log(Log.ERROR, "onError(%d)", new Object[]{errorCode});
        callback.trySetException(new ApiException(new Status(errorCode, "Asset service error " + errorCode)));
    }
}

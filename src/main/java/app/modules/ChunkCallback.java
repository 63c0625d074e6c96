package app.modules;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes the caller's task with the chunk's file descriptor the service opened.
 */
public final class ChunkCallback extends ServiceCallback<ParcelFileDescriptor> {
    public ChunkCallback(ServiceManager manager, TaskCompletionSource<ParcelFileDescriptor> callback) {
        super(manager, callback);
    }

    @Override
    public final void onResult(Bundle result) {
        // A result without "chunk_file_descriptor" gives null, and the task succeeds with null.
        // The trySet call ignores a task already completed.
        callback.trySetResult(result.getParcelable("chunk_file_descriptor"));
    }
}

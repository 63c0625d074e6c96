/*
 * Static hub that holds the post list and the latest error code, both as LiveData for UI
 * observers.
 */
package app.posts;

import androidx.lifecycle.MutableLiveData;

import dev.seldelin.soft.libmasters.logic.data.Post;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PostsRepository {
    public static final PostsRepository INSTANCE = null;

    /**
     * Starts empty, so the first real error code always gets through.
     */
    public static String lastError = "";
    public static final MutableLiveData<List<Post>> posts = new MutableLiveData<>();
    public static final MutableLiveData<String> error = new MutableLiveData<>();

    public static final void setError(String message) {
        // A null-safe comparison; the value is never reset, so the same code raised again later
        // stays silent until a different code appears in between.
        if (!Intrinsics.areEqual(message, lastError)) {
            lastError = message;
            error.setValue(message);
        }
    }
}

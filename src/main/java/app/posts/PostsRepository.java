package app.posts;

import androidx.lifecycle.q_2;

import dev.seldelin.soft.libmasters.logic.data.Post;

import java.util.List;

public final class PostsRepository {
    public static final PostsRepository INSTANCE = null;

    public static String lastError = "";
    public static final q_2<List<Post>> posts = new q_2<>();
    public static final q_2<String> error = new q_2<>();

    /**
     * A message equal to the last one is dropped, so observers are never signalled twice in a row.
     * lastError is never reset here, so an error that repeats later stays silent.
     */
    public static final void setError(String message) {
        if (!u.e_2.b(message, lastError)) {
            lastError = message;
            error.j(message);
        }
    }
}

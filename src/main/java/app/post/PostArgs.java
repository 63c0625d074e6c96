package app.post;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import dev.seldelin.soft.libmasters.logic.data.Post;

/**
 * Navigation arguments of the post screen: the post the catalog sent under "selected_post".
 */
public final class PostArgs implements NavArgs {
    public final Post post;

    public PostArgs(Post post) {
        this.post = post;
    }

    public static PostArgs fromBundle(Bundle bundle) {
        // The class loader must be set before reading so that the post can be rebuilt.
        bundle.setClassLoader(PostArgs.class.getClassLoader());
        // Null when the bundle has no "selected_post". A stored value of another class throws
        // ClassCastException.
        return new PostArgs((Post) bundle.getSerializable("selected_post"));
    }
}

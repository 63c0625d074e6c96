/*
 * Handles a clicked Post by navigating from CatalogFragment to the post screen, with the post
 * packed into a Bundle under the key selected_post. The fragment given to the constructor is used
 * to find the NavController, so it must sit inside a NavHostFragment when invoke runs.
 */
package app.catalog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function1;

import dev.seldelin.soft.libmasters.logic.data.Post;
import dev.seldelin.soft.libmasters.main.catalog.CatalogFragment;

import kotlin.jvm.internal.Lambda;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import ws.impostor.mod.roblox.R;

public final class PostClickHandler extends Lambda implements Function1 {
    public final CatalogFragment fragment;

    // Opens the post screen with the clicked post as argument.
    @Override
    public Object invoke(Object obj) {
        Post post = (Post) obj;
        // A null argument throws here, before any navigation happens.
        Intrinsics.checkNotNullParameter(post, "it");
        CatalogFragment catalogFragment = this.fragment;
        int defaultIndex = CatalogFragment.DEFAULT_INDEX;
        Intrinsics.checkParameterIsNotNull(catalogFragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(catalogFragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        Bundle bundle = new Bundle();
        // Post is stored as Parcelable if it implements that, else as Serializable; if it is
        // neither, the bundle stays empty and the post screen receives no selected_post.
        if (Parcelable.class.isAssignableFrom(Post.class)) {
            bundle.putParcelable("selected_post", (Parcelable) (Object) post);
        } else if (Serializable.class.isAssignableFrom(Post.class)) {
            bundle.putSerializable("selected_post", (Serializable) post);
        }
        // The action must be reachable from the current destination, otherwise navigate throws.
        controller.navigate(R.id.action_catalogFragment_to_postFragment, bundle);
        return Unit.INSTANCE;
    }

    public PostClickHandler(CatalogFragment catalogFragment) {
        // Arity 1 matches the single Post argument taken by invoke.
        super(1);
        this.fragment = catalogFragment;
    }
}

package observers;

import androidx.lifecycle.Observer;

import app.catalog.CatalogAdapter;
import app.catalog.PostClickHandler;

import dev.seldelin.soft.libmasters.logic.data.Post;
import dev.seldelin.soft.libmasters.main.catalog.CatalogFragment;

import java.util.List;

/**
 * Puts each published list of posts on the catalog screen; a tap on a card opens its post.
 */
public final class CatalogObserver implements Observer<List<Post>> {
    public final CatalogFragment fragment;

    public CatalogObserver(CatalogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Post> posts) {
        // Every published list builds a new adapter instead of updating the old one, so all rows
        // are created and bound again on each update.
        fragment.getBinding().recycler.setAdapter(new CatalogAdapter(posts, new PostClickHandler(fragment)));
    }
}

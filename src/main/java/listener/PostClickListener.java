package listener;

import android.view.View;

import app.catalog.CatalogAdapter;

import dev.seldelin.soft.libmasters.logic.data.Post;

/**
 * Click on a catalog card: hands the card's post to the adapter's onPostClick.
 */
public final class PostClickListener implements View.OnClickListener {
    public final CatalogAdapter adapter;
    public final Post post;

    public PostClickListener(CatalogAdapter adapter, Post post) {
        this.adapter = adapter;
        // The post is fixed when the listener is made, so each card needs its own listener.
        this.post = post;
    }

    @Override
    public void onClick(View view) {
        adapter.onPostClick.invoke(post);
    }
}

/*
 * Shows a mixed list in a RecyclerView where String items become section-title rows and every
 * other item is cast to Post and shown as a card. getItemViewType and onBindViewHolder both apply
 * the same instanceof String test, so the holder created in onCreateViewHolder for a position
 * matches the bind call later made for it. Title rows inflate item_catalog_title and post rows
 * inflate item_catalog. Each card's root gets a PostClickListener built from this adapter and the
 * bound post.
 */
package app.catalog;

import androidx.core.content.res.ResourcesCompat;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import dev.seldelin.soft.libmasters.logic.data.Post;

import holder.BaseViewHolder;

import java.util.List;

import listener.PostClickListener;

import kotlin.Unit;

import app.viewbinding.GameCardBinding;
import app.viewbinding.ImageFrameBinding;

import ws.impostor.mod.roblox.R;

public final class CatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept with the item list; the adapter itself, not this field, is handed to each card's
     * PostClickListener.
     */
    public Function1<? super Post, Unit> onPostClick;
    /**
     * Read directly by position with no copy; elements must be String or Post, since anything else
     * is cast to Post in onBindViewHolder and throws ClassCastException.
     */
    public List<? extends Object> items;

    public CatalogAdapter(List<? extends Object> items, Function1<? super Post, Unit> onPostClick) {
        this.items = items;
        this.onPostClick = onPostClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Section titles are plain strings; every other item is a post.
    @Override
    public int getItemViewType(int position) {
        if (this.items.get(position) instanceof String) {
            return PostViewHolder.VIEW_TYPE_TITLE;
        }
        // 1 is the post row type; any value other than VIEW_TYPE_TITLE (0) makes
        // onCreateViewHolder build a post card.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder viewHolder;
        if (viewType == PostViewHolder.VIEW_TYPE_TITLE) {
            View view = inflater.inflate(
                R.layout.item_catalog_title,
                parent,
                false
            );
            // The title's TextView is looked up by id by hand; if the layout lacks it, the
            // NullPointerException below names the resource at creation time instead of failing
            // later during bind.
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (title == null) {
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title));
                throw new NullPointerException(message);
            }
            // The inflated root must be a FrameLayout, otherwise this cast throws.
            ImageFrameBinding binding = new ImageFrameBinding((FrameLayout) view, title);
            viewHolder = new TitleViewHolder(binding);
        } else {
            GameCardBinding binding = GameCardBinding.bind(
                inflater.inflate(R.layout.item_catalog, parent, false)
            );
            viewHolder = new PostViewHolder(binding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder from onCreateViewHolder is a BaseViewHolder, so this cast holds; the item
        // is read again at the position rather than taken from the view type.
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        if (this.items.get(position) instanceof String) {
            String item = (String) items.get(position);
            holder.bindTitle(item);
        } else {
            Post item = (Post) this.items.get(position);
            holder.bindPost(item);
        }
    }

    public final class TitleViewHolder extends BaseViewHolder {
        public final ImageFrameBinding binding;

        public TitleViewHolder(ImageFrameBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bindTitle(String title) {
            ((TextView) this.binding.image).setText(title);
        }
    }

    public final class PostViewHolder extends BaseViewHolder {
        public final GameCardBinding binding;
        /**
         * Shared by getItemViewType and onCreateViewHolder as the title row's view type; post rows
         * use 1.
         */
        public static final int VIEW_TYPE_TITLE = 0;

        public PostViewHolder(GameCardBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bindPost(Post item) {
            binding.name.setText(item.getName());
            binding.creator.setText(item.getCreator());
            // An empty picture list clears the card's picture; only the first picture is shown when
            // there are several.
            if (!item.getPictures().isEmpty()) {
                Glide.with(binding.getRootLayout().getContext())
                    .load(item.getPictures().get(0))
                    .into(binding.picture);
            } else {
                // Clearing matters because holders are recycled: without it a card for a post with
                // no pictures would keep the previous post's image.
                Glide.with(binding.getRootLayout().getContext()).clear(binding.picture);
            }
            // A non-null getAdditional() switches the button to the wear label; null gives the
            // play label.
            if (item.getAdditional() != null) {
                binding.playButton.setText(R.string.catalog_item_wear_btn);
            } else {
                binding.playButton.setText(R.string.catalog_item_play_btn);
            }
            // Favorites tint the mark red and others wine; both branches set a tint, so a recycled
            // card never keeps a stale colour.
            if (item.getFavorite()) {
                ((ImageView) binding.favMark).setImageTintList(
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            binding.getRootLayout().getContext().getResources(),
                            R.color.red,
                            null
                        )
                    )
                );
            } else {
                ((ImageView) binding.favMark).setImageTintList(
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            binding.getRootLayout().getContext().getResources(),
                            R.color.wine,
                            null
                        )
                    )
                );
            }
            // Each bind installs a new listener holding this adapter and the current post,
            // replacing the one left from the card's previous item.
            binding.getRootLayout().setOnClickListener(
                new PostClickListener(CatalogAdapter.this, item)
            );
        }
    }
}

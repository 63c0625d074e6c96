package holder;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import dev.seldelin.soft.libmasters.logic.data.Post;

/**
 * Holder of one catalog row; a title row overrides bindTitle, a post card overrides bindPost.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewBinding binding) {
        super(binding.getRoot());
    }

    /**
     * Empty by default: a row type overrides only the bind it uses, and the other call does
     * nothing.
     */
    public void bindTitle(String title) {
    }

    public void bindPost(Post post) {
    }
}

package app.badges;

import androidx.recyclerview.widget.RecyclerView;

import dev.seldelin.soft.libmasters.logic.data.Badge;

import app.viewbinding.ItemBadgeBinding;

/**
 * Base row of a badge list; each row layout fills its views in bind.
 */
public abstract class BadgeViewHolder extends RecyclerView.ViewHolder {

    public BadgeViewHolder(ItemBadgeBinding binding) {
        super(binding.getRoot());
    }

    /**
     * Called each time the row is shown for a badge. Rows are reused, so set every view.
     */
    public abstract void bind(Badge badge);
}

/*
 * Holds the ConstraintLayout root, an icon and a RecyclerView of an icon list layout; getRoot
 * returns the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class IconListBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView icon;
    public final RecyclerView recycler;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The title argument is accepted but not stored in any field.
     */
    public IconListBinding(
        ConstraintLayout root,
        ImageView icon,
        RecyclerView recycler,
        TextView title) {
        this.root = root;
        this.icon = icon;
        this.recycler = recycler;
    }
}

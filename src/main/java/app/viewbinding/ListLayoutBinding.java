/*
 * Holds the ConstraintLayout root, a RecyclerView and an icon of a list layout, returning the root
 * from getRoot.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final RecyclerView list;
    public final ImageView icon;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The title view is accepted but not kept in any field.
     */
    public ListLayoutBinding(
        ConstraintLayout root,
        RecyclerView list,
        TextView title,
        ImageView icon) {
        this.root = root;
        this.list = list;
        this.icon = icon;
    }
}

/*
 * Holds the root and four child views of a header-and-list layout, with getRoot returning that
 * ConstraintLayout root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class HeaderListBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView title;
    public final TextView subtitle;
    public final RecyclerView recycler;
    public final ImageView icon;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The text argument is stored as subtitle, and the subtitleStart guideline is accepted but not
     * kept.
     */
    public HeaderListBinding(
        ConstraintLayout root,
        TextView title,
        TextView text,
        RecyclerView recycler,
        ImageView icon,
        Guideline subtitleStart) {
        this.root = root;
        this.title = title;
        this.subtitle = text;
        this.recycler = recycler;
        this.icon = icon;
    }
}

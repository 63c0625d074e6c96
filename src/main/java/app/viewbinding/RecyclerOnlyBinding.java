/*
 * Holds only the ConstraintLayout root and a RecyclerView of a list layout, with getRoot returning
 * the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerOnlyBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final RecyclerView recycler;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Of the five arguments only root and listRecycler are stored; the guideline and both text
     * views are dropped.
     */
    public RecyclerOnlyBinding(
        ConstraintLayout root,
        RecyclerView listRecycler,
        Guideline titleGuide,
        TextView listTitle,
        TextView title) {
        this.root = root;
        this.recycler = listRecycler;
    }
}

/*
 * Holds the ConstraintLayout root, a RecyclerView and one TextView of a titled list layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListWithTitleBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final RecyclerView recycler;
    public final TextView text;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Only listRecycler and title are kept, as recycler and text; titleGuide and listTitle are
     * dropped.
     */
    public ListWithTitleBinding(
        ConstraintLayout root,
        RecyclerView listRecycler,
        Guideline titleGuide,
        TextView listTitle,
        TextView title) {
        this.root = root;
        this.recycler = listRecycler;
        this.text = title;
    }
}

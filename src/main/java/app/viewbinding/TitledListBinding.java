/*
 * Holds the ConstraintLayout root, a title, a RecyclerView and a footer of a titled list layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TitledListBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView title;
    public final RecyclerView recycler;
    public final TextView footer;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * listTitle, listRecycler and listFooter are stored as title, recycler and footer; footerGuide
     * and the last TextView argument are not kept.
     */
    public TitledListBinding(
        ConstraintLayout root,
        TextView listTitle,
        RecyclerView listRecycler,
        Guideline footerGuide,
        TextView listFooter,
        TextView muteareamaybe) {
        this.root = root;
        this.title = listTitle;
        this.recycler = listRecycler;
        this.footer = listFooter;
    }
}

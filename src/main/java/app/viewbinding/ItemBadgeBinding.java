/*
 * Lets either badge layout be filled through the same five view fields. getRoot returns the row's
 * root in both cases, and kind is the only field that tells the two layouts apart.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Badge row: kind 0 wraps item_achievements, 1 item_post_achievements; both have the same views.
 */
public final class ItemBadgeBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView chance;
    public final TextView name;
    public final ShapeableImageView picture;
    public final TextView totalReceived;
    public final TextView yesterdayReceived;

    /**
     * Only the values 0 and 1 are described; nothing here checks the value.
     */
    public final int kind;

    @Override
    public View getRoot() {
        return root;
    }

    public ItemBadgeBinding(ConstraintLayout root, TextView chance, TextView name, ShapeableImageView picture, TextView totalReceived, TextView yesterdayReceived, int kind) {
        // kind is stored as given and is never derived from the views.
        this.kind = kind;
        this.root = root;
        this.chance = chance;
        this.name = name;
        this.picture = picture;
        this.totalReceived = totalReceived;
        this.yesterdayReceived = yesterdayReceived;
    }
}

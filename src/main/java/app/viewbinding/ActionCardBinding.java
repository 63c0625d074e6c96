/*
 * Holds the views of an action card layout. The only constructor sets kind to 1, so getRoot casts
 * root to CardView, and the icon argument is not stored.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActionCardBinding implements ViewBinding {
    /**
     * Declared as Object although the constructor only receives a Button.
     */
    public final Object actionButton;
    public final TextView title;
    public final TextView subtitle;
    public final Object root;

    public final int kind;

    @Override
    public View getRoot() {
        switch (kind) {
            case 0: return (ConstraintLayout) root;
            default: return (CardView) root;
        }
    }

    public ActionCardBinding(CardView root, Button actionButton, ImageView icon, TextView title, TextView subtitle) {
        this.kind = 1;
        this.root = root;
        this.actionButton = actionButton;
        this.title = title;
        this.subtitle = subtitle;
    }
}

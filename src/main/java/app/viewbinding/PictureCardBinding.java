/*
 * Holds the ConstraintLayout root, a title, a picture and a subtitle of a picture card. Unlike the
 * other bindings, kind comes from the caller, but every branch of getRoot and getRootLayout
 * returns the same root, so its value does not change the result.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class PictureCardBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView title;
    public final ShapeableImageView picture;
    public final TextView subtitle;
    public final ConstraintLayout getRootLayout() {
        switch (kind) {
            case 0: return root;
            default: return root;
        }
    }

    public final int kind;

    @Override
    public View getRoot() {
        switch (kind) {
            case 0: return getRootLayout();
            default: return getRootLayout();
        }
    }

    public PictureCardBinding(ConstraintLayout root, TextView title, ShapeableImageView picture, TextView subtitle, int kind) {
        this.kind = kind;
        this.root = root;
        this.title = title;
        this.picture = picture;
        this.subtitle = subtitle;
    }
}

/*
 * Pairs a root view with one image-holding view; kind, set by the chosen constructor, tells
 * getRoot whether root is a FrameLayout (0) or a ShapeableImageView (1).
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageFrameBinding implements ViewBinding {
    public final Object root;

    /**
     * Typed as Object because the constructors store either a TextView or a ShapeableImageView
     * here.
     */
    public final Object image;

    public final int kind;

    @Override
    public View getRoot() {
        switch (kind) {
            case 0: return (FrameLayout) root;
            default: return (ShapeableImageView) root;
        }
    }

    public ImageFrameBinding(FrameLayout root, TextView image) {
        this.kind = 0;
        this.root = root;
        this.image = image;
    }

    public ImageFrameBinding(ShapeableImageView root, ShapeableImageView image) {
        this.kind = 1;
        this.root = root;
        this.image = image;
    }
}

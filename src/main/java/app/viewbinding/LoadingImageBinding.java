/*
 * Holds the root, an image, a progress bar and a label of a loading layout, returning the
 * ConstraintLayout root from getRoot.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoadingImageBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView image;
    public final ProgressBar progress;
    public final TextView label;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Both icon and image are ImageViews; only image is stored and icon is dropped.
     */
    public LoadingImageBinding(
        ConstraintLayout root,
        ImageView icon,
        ImageView image,
        ProgressBar progress,
        TextView label) {
        this.root = root;
        this.image = image;
        this.progress = progress;
        this.label = label;
    }
}

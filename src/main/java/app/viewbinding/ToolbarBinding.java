/*
 * Holds the FrameLayout root of a toolbar with its back, play and more buttons, a LinearLayout
 * container and an icon; getRoot returns the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    public final FrameLayout root;

    public final ImageButton backButton;
    public final ImageButton playButton;
    public final ImageButton moreButton;
    public final LinearLayout container;
    public final ImageView icon;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * infoBtn is stored as moreButton, and the frame argument is accepted but not kept.
     */
    public ToolbarBinding(
        FrameLayout root,
        ImageButton backBtn,
        ImageButton playBtn,
        ImageButton infoBtn,
        LinearLayout container,
        ImageView icon,
        FrameLayout frame) {
        this.root = root;
        this.backButton = backBtn;
        this.playButton = playBtn;
        this.moreButton = infoBtn;
        this.container = container;
        this.icon = icon;
    }
}

/*
 * Binds the views of a game card whose root is a ConstraintLayout. bind looks up five child views
 * by resource id in a fixed order and builds the binding through the constructor that sets kind to
 * 1; a missing view stops the lookup and raises NullPointerException naming that id. Two other
 * constructors take the same views with favMark as a different view type and set kind to 2 or 0.
 * Every branch of getRoot and getRootLayout returns the same root field.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ws.impostor.mod.roblox.R;

public final class GameCardBinding implements ViewBinding {
    /**
     * Declared as Object because the constructors pass an ImageView, a ShapeableImageView or a
     * RatingBar.
     */
    public final Object favMark;
    public final ShapeableImageView picture;
    public final TextView creator;
    public final TextView name;
    public final TextView playButton;
    public final ConstraintLayout root;
    public final ConstraintLayout getRootLayout() {
        switch (kind) {
            case 0: return root;
            case 1: return root;
            default: return root;
        }
    }

    /**
     * Records which constructor built the object: 1 for the one bind uses, 2 and 0 for the other
     * two.
     */
    public final int kind;

    @Override
    public View getRoot() {
        switch (kind) {
            case 0: return getRootLayout();
            case 1: return getRootLayout();
            default: return getRootLayout();
        }
    }

    public static GameCardBinding bind(View view) {
        // leaves the block with the id of the first missing view
        int id;
        // Each lookup sets id before searching, so a break leaves id holding the id that was not
        // found; for example, if creator exists but favMark does not, id is R.id.favMark.
        missingId:
        {
            id = R.id.creator;
            TextView creator = (TextView) ViewBindings.findChildViewById(view, id);
            if (creator == null) break missingId;

            id = R.id.favMark;
            ImageView favMark = (ImageView) ViewBindings.findChildViewById(view, id);
            if (favMark == null) break missingId;

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(view, id);
            if (name == null) break missingId;

            id = R.id.picture;
            ShapeableImageView picture = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (picture == null) break missingId;

            id = R.id.playBtn;
            TextView playButton = (TextView) ViewBindings.findChildViewById(view, id);
            if (playButton == null) break missingId;

            // The root view is cast without a check, so bind requires a ConstraintLayout root.
            return new GameCardBinding((ConstraintLayout) view, creator, favMark, name, picture,
                playButton);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public GameCardBinding(
        ConstraintLayout root,
        TextView creator,
        ImageView favMark,
        TextView name,
        ShapeableImageView picture,
        TextView playButton) {
        this.kind = 1;
        this.root = root;
        this.creator = creator;
        this.favMark = favMark;
        this.name = name;
        this.picture = picture;
        this.playButton = playButton;

    }

    public GameCardBinding(ConstraintLayout root, ShapeableImageView picture, TextView creator, TextView name, ShapeableImageView favMark, TextView playButton) {
        this.kind = 2;
        this.root = root;
        this.picture = picture;
        this.creator = creator;
        this.name = name;
        this.favMark = favMark;
        this.playButton = playButton;
    }

    public GameCardBinding(
        ConstraintLayout root,
        RatingBar favMark,
        ShapeableImageView picture,
        TextView creator,
        TextView name,
        TextView playButton) {
        this.kind = 0;
        this.root = root;
        this.favMark = favMark;
        this.picture = picture;
        this.creator = creator;
        this.name = name;
        this.playButton = playButton;

    }
}

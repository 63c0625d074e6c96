/*
 * Handles clicks on a post screen, and an action code fixed at construction decides what a click
 * does. Code 0 saves the rate bar's value onto the post, locks the bar and records the rating in
 * PostStore.ratings; at four or more stars, while PostStore.count is at most zero, it also opens
 * an app-rating bottom sheet. Code 1 opens a check dialog, code 2 toggles the favorite flag and
 * PostStore.favoriteIds, codes 3 and 4 navigate with the post in a bundle, and any other code
 * opens the post's URL. Ratings and favorites are saved as JSON in the activity's private
 * preferences.
 */
package app.post;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import actions.HelpDetailsClickListener;
import com.google.gson.Gson;
import androidx.viewbinding.ViewBindings;
import app.posts.PostStore;
import app.viewbinding.GameCardBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;

import dev.seldelin.soft.libmasters.logic.data.Post;
import dev.seldelin.soft.libmasters.main.post.PostFragment;

import java.io.Serializable;

import ws.impostor.mod.roblox.R;

public final class PostClickListener implements View.OnClickListener {

    public final PostFragment fragment;
    public final Post post;
    /**
     * Read only by the switch in onClick and never changed after construction, so each listener
     * instance performs one kind of click.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Post post = this.post;
                PostFragment fragment = this.fragment;

                // The float rating is truncated to an int, so 3.5 stars is saved as 3; the dialog
                // check below reads the float again, not this value.
                post.setPostRating((int) fragment.getBinding().postRateBar.getRating());
                // Hiding the button, dropping the change listener and disabling the bar together
                // stop the rating from being changed after it is submitted.
                fragment.getBinding().postRateBtn.setVisibility(View.GONE);
                fragment.getBinding().postRateBar.setOnRatingBarChangeListener(null);
                fragment.getBinding().postRateBar.setEnabled(false);

                PostStore store = PostStore.INSTANCE;
                Activity activity=fragment.requireActivity();
                // Only the first rating for a post id enters the map and is saved; if the id is
                // already present, the stored value stays as it was, even though the post object
                // took the new rating above.
                if (!PostStore.ratings.containsKey(post.getId())) {
                    PostStore.ratings.put(post.getId(), post.getPostRating());
                    SharedPreferences preferences = activity.getPreferences(Activity.MODE_PRIVATE);
                    // The whole map is serialized each time, so postRateStr always holds every
                    // stored rating, not just this one.
                    String str = new Gson().toJson(PostStore.ratings);

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("postRateStr", str);
                    editor.apply();
                }
                // Compares the unrounded bar value, so 4.0 qualifies and 3.5 does not.
                if (fragment.getBinding().postRateBar.getRating() >= 4 && PostStore.count <= 0) {
                    LayoutInflater inflater=fragment.getLayoutInflater();
                    View bindingview = inflater.inflate(R.layout.dialog_app_rating, null, false);
                    RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(bindingview, R.id.appRatingBar);
                    // id always names the view being looked up, so when a lookup returns null the
                    // exception below reports that view; for example, a missing submitBtn leaves
                    // id at R.id.submitBtn.
                    int id = R.id.appRatingBar;
                    if (ratingBar != null) {
                        id = R.id.picture;
                        ShapeableImageView picture =(ShapeableImageView) ViewBindings.findChildViewById(bindingview, R.id.picture);
                        if (picture != null) {
                            id = R.id.submitBtn;
                            TextView submitBtn = (TextView) ViewBindings.findChildViewById(bindingview, R.id.submitBtn);
                            if (submitBtn != null) {
                                id = R.id.subtitle;
                                TextView subtitle = (TextView) ViewBindings.findChildViewById(bindingview, R.id.subtitle);
                                if (subtitle != null) {
                                    id = R.id.title;
                                    TextView title = (TextView) ViewBindings.findChildViewById(bindingview, R.id.title);
                                    if (title != null) {
                                        // The root of the layout must be a ConstraintLayout, or
                                        // this cast throws ClassCastException.
                                        GameCardBinding ratingBinding = new GameCardBinding((ConstraintLayout) bindingview,
                                                ratingBar, picture, submitBtn, subtitle, title);
                                        BottomSheetDialog sheetDialog = new BottomSheetDialog(fragment.requireContext());
                                        sheetDialog.setContentView(ratingBinding.getRootLayout());
                                        submitBtn.setOnClickListener(new DialogClickListener(ratingBinding, fragment, sheetDialog));
                                        sheetDialog.show();
                                        // Returning here is the only way past the throw below once
                                        // the rating condition held.
                                        return;
                                    }
                                }
                            }
                        }
                    }

                    String resourceName = bindingview.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // Ratings under four, or a positive PostStore.count, end the click with no dialog.
                return;
            case 1:
                fragment=this.fragment;
                post = this.post;
                LayoutInflater inflater=fragment.getLayoutInflater();
                // Inflated without a parent because the AlertDialog takes the view through
                // setView.
                View bindingView = inflater.inflate(R.layout.dialog_check, null, false);
                ImageView cancelBtn = (ImageView) ViewBindings.findChildViewById(bindingView, R.id.cancelBtn);
                int id=R.id.cancelBtn;
                if (cancelBtn!=null) {
                    ShapeableImageView picture =(ShapeableImageView) ViewBindings.findChildViewById(bindingView, R.id.picture);
                    id=R.id.picture;
                    if (picture!=null) {
                        TextView textView=(TextView) ViewBindings.findChildViewById(bindingView, R.id.question);
                        id=R.id.question;
                        if (textView!=null) {
                            TextView startBtn=(TextView) ViewBindings.findChildViewById(bindingView, R.id.startBtn);
                            id=R.id.startBtn;
                            if (startBtn!=null) {
                                ConstraintLayout root=(ConstraintLayout) bindingView;
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                                builder.setView(root);
                                android.app.AlertDialog dialog = builder.create();
                                cancelBtn.setOnClickListener(new HelpDetailsClickListener(dialog));

                                startBtn.setOnClickListener(new DialogClickListener(dialog, fragment, post));
                                // Only the first picture is shown, and only when the list is
                                // non-empty; otherwise the image view keeps whatever the layout
                                // gives it.
                                if (!post.getPictures().isEmpty()) {
                                    // Glide is tied to the activity's lifecycle here, so the load
                                    // is cancelled if the activity is destroyed.
                                    Glide.with(fragment.requireActivity())
                                            .load((String) post.getPictures().get(0))
                                            .into(picture);
                                }
                                dialog.show();
                                return;
                            }

                        }
                    }
                }
                String resourceName = bindingView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 2:
                fragment=this.fragment;
                post = this.post;
                // The flag is flipped before the icon is chosen, so the icon always shows the new
                // state.
                post.setFavorite(!post.getFavorite());
                if (post.getFavorite()) {
                    fragment.getBinding().favBtn.setImageResource(R.drawable.ic_post_in_fav);
                } else {
                    fragment.getBinding().favBtn.setImageResource(R.drawable.ic_post_not_in_fav);
                }
                store = PostStore.INSTANCE;
                activity=fragment.requireActivity();

                // Membership in favoriteIds is flipped from its own contents, not from
                // post.getFavorite(), so the two stay in step only while they already agree.
                if (PostStore.favoriteIds.contains(post.getId())) {
                    // Boxing the id makes this a removal by value; on a List, an int argument
                    // would select removal by position instead.
                    PostStore.favoriteIds.remove(Integer.valueOf(post.getId()));
                } else {
                   PostStore.favoriteIds.add(Integer.valueOf(post.getId()));
                }

                SharedPreferences preferences = activity.getPreferences(Activity.MODE_PRIVATE);
                // As with ratings, the entire collection is rewritten under favStr on every
                // toggle.
                String str = new Gson().toJson(PostStore.favoriteIds);

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("favStr", str);
                editor.apply();
                return;
            case 3:
                fragment=this.fragment;
                post = this.post;
                NavController navController = NavHostFragment.findNavController(fragment);
                Bundle bundle = new Bundle();
                // The checks run on Post's class, so if it implements neither interface the bundle
                // carries no post and navigation still happens.
                if (Parcelable.class.isAssignableFrom(Post.class)) {
                    // Casting through Object lets this compile whether or not Post is declared
                    // Parcelable.
                    bundle.putParcelable("post", (Parcelable)(Object)post);
                } else if (Serializable.class.isAssignableFrom(Post.class)) {
                    bundle.putSerializable("post", (Serializable)post);
                }
                navController.navigate(R.id.action_postFragment_to_achievementsFragment, bundle);
                return;
            case 4:
                fragment=this.fragment;
                post = this.post;
                navController = NavHostFragment.findNavController(fragment);
                bundle = new Bundle();
                if (Parcelable.class.isAssignableFrom(Post.class)) {
                    bundle.putParcelable("post", (Parcelable)(Object)post);
                } else if (Serializable.class.isAssignableFrom(Post.class)) {
                    bundle.putSerializable("post", (Serializable)post);
                }
                navController.navigate(R.id.action_postFragment_to_purchasesFragment, bundle);
                return;
            // Covers every action value other than 0 to 4, negatives included.
            default:
                Fragment owner=this.fragment;
                post = this.post;
                try {
                    // If no installed app can handle the view intent, the exception is swallowed
                    // and the click does nothing.
                    owner.requireActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(post.getUrl())));
                } catch (ActivityNotFoundException ignored) {
                }
        }
    }

    /**
     * Fixes the action to 0, the rating branch.
     */
    public PostClickListener(Post post, PostFragment fragment) {
        this.action=0;
        this.post = post;
        this.fragment=fragment;
    }

    /**
     * Every branch assigns the same two fields, with cases 0 and 1 reaching the assignments after
     * the switch, so the result depends only on the arguments.
     */
    public PostClickListener(PostFragment fragment, Post post, int action) {
        this.action = action;
        switch (action) {
            case 0:
            case 1:
                break;
            case 2:
                this.fragment=fragment;
                this.post = post;
                return;
            case 3:
                this.fragment=fragment;
                this.post = post;
                return;
            case 4:
                this.fragment=fragment;
                this.post = post;
                return;
            default:
                this.fragment=fragment;
                this.post = post;
                return;
        }
        this.fragment=fragment;
        this.post = post;
    }
}

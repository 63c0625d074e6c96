/*
 * Reveals the post screen's rate button whenever the rating bar changes, from the user or from
 * code alike; the rating value and the fromUser flag are ignored.
 */
package app.post;

import android.view.View;
import android.widget.RatingBar;

import dev.seldelin.soft.libmasters.main.post.PostFragment;

/**
 * Offers the rate button once the post's rating bar is moved.
 */
public final class PostRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final PostFragment fragment;

    public PostRatingChangeListener(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Later changes set VISIBLE again, which has no further effect.
        fragment.getBinding().postRateBtn.setVisibility(View.VISIBLE);
    }
}

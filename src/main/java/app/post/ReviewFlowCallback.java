/*
 * Finishes a request for Play in-app review info. On success it starts the review flow over the
 * fragment's activity; on failure it opens inAppIntent, falling back to urlIntent if no app
 * handles the first.
 */
package app.post;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.tasks.Task;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import dev.seldelin.soft.libmasters.main.post.PostFragment;

public final class ReviewFlowCallback {

    public final ReviewManager reviewManager;
    public final PostFragment fragment;
    public final Intent inAppIntent;
    public final Intent urlIntent;

    /**
     * On success the task's result must be a ReviewInfo, or the cast below throws.
     */
    public final void launchReviewFlow(Task task) {
        PostFragment fragment=this.fragment;
        Intent inApp=inAppIntent;
        Intent url=urlIntent;

        if (!task.isSuccessful()) {
            try {
                fragment.startActivity(inApp);
            } catch (ActivityNotFoundException e) {
                try {
                    fragment.startActivity(url);
                } catch (ActivityNotFoundException ignored) {}
            }
            return;
        }
        Activity activity=fragment.requireActivity();
        // The result is read only after the success check, because a failed task has no result to
        // return.
        ReviewInfo reviewInfo=(ReviewInfo)task.getResult();

        // Play shows its review dialog over the activity; the result task is not awaited here.
        reviewManager.launchReviewFlow(activity, reviewInfo);
    }

    public ReviewFlowCallback(ReviewManager reviewManager, PostFragment fragment, Intent inAppIntent, Intent urlIntent) {
        this.reviewManager=reviewManager;
        this.fragment=fragment;
        this.inAppIntent=inAppIntent;
        this.urlIntent=urlIntent;
    }
}

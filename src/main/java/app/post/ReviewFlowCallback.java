package app.post;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.widget.m_2;

import app.review.ReviewDetails;
import app.review.ReviewResultReceiver;
import app.tasks.PendingTask;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import dev.seldelin.soft.libmasters.main.post.PostFragment;

/**
 * After the review-info request completes, either starts Play's review dialog or falls back to
 * opening the app page.
 */
public final class ReviewFlowCallback {

    public final m_2 reviewManagerFactory;
    public final PostFragment fragment;
    public final Intent inAppIntent;
    public final Intent urlIntent;

    public final void launchReviewFlow(PendingTask task) {
        m_2 reviewManagerFactory=this.reviewManagerFactory;
        PostFragment fragment=this.fragment;
        Intent inApp=inAppIntent;
        Intent url=urlIntent;

        // On failure, tries the first intent, then the second if no app handles it; if neither can
        // be handled, nothing happens.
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
        Activity activity=fragment.d0();
        ReviewDetails reviewInfo=(ReviewDetails)task.getResult();

        // Play's wrapper activity reads the confirmation intent and sends its result to the
        // receiver posted on the factory's handler.
        Intent intent=new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", reviewInfo.getConfirmationIntent());
        androidx.appcompat.app.c_2 receiverCallback = new androidx.appcompat.app.c_2(9);
        ReviewResultReceiver resultReceiver=new ReviewResultReceiver((Handler) reviewManagerFactory.b, receiverCallback);
        intent.putExtra("result_receiver", resultReceiver);
        activity.startActivity(intent);
        // The result task is read from the callback but not awaited here.
        PendingTask resultTask=(PendingTask) receiverCallback.b;
    }

    public ReviewFlowCallback(m_2 reviewManagerFactory, PostFragment fragment, Intent inAppIntent, Intent urlIntent) {
        this.reviewManagerFactory=reviewManagerFactory;
        this.fragment=fragment;
        this.inAppIntent=inAppIntent;
        this.urlIntent=urlIntent;
    }
}

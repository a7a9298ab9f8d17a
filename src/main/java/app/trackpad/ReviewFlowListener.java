/*
 * Receives the result of the review request made in ClickHandler. On success it starts the review
 * flow and attaches ReviewCompleteListener. On failure it logs an analytics event.
 */
package app.trackpad;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.internal.ads.GmsHelpers;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import d2.TaskImpl;

public final class ReviewFlowListener implements d2.OnCompleteListener {
    public final TrackpadFragment owner;
    public final v1.ReviewManager reviewManager;

    public ReviewFlowListener(final TrackpadFragment owner, final v1.ReviewManager reviewManager) {
        this.owner = owner;
        this.reviewManager = reviewManager;
    }

    @Override
    public void onComplete(d2.Task task) {
        if (task.isSuccessful()) {
            final G2.ReviewInfoImpl info = (G2.ReviewInfoImpl) task.getResult();
            final Activity activity = owner.getActivity();
            TaskImpl flow;
            // A no-op review info shows no dialog. It resolves at once with a null result, so
            // ReviewCompleteListener still fires.
            if (info.isNoOp) {
                flow = GmsHelpers.forResult(null);
            } else {
                final Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", info.pendingIntent);
                // The current system UI visibility flags are passed along so the wrapper activity
                // can match the calling window.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                final d2.TaskCompletionSource source = new d2.TaskCompletionSource();
                // The result receiver posts on the review manager's handler and completes source.
                // That makes source.task finish when the review dialog closes.
                intent.putExtra("result_receiver", new G2.ReviewResultReceiver((Handler) reviewManager.handler, source));
                activity.startActivity(intent);
                flow = source.task;
            }
            flow.addOnCompleteListener(new ReviewCompleteListener(owner));
        } else {
            final int reviewErrorCode = ((G2.ReviewException) task.getException()).status.statusCode;
            // A failed request is only logged. The casts above assume every failure carries a
            // ReviewException.
            owner.analytics.logEvent("initiate_ask_for_review_failed");
        }
    }
}

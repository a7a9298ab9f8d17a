/*
 * Logs the initiate_ask_for_review analytics event when the review flow task completes, whether it
 * succeeded or not.
 */
package app.trackpad;

public final class ReviewCompleteListener implements d2.OnCompleteListener {
    public final TrackpadFragment owner;

    public ReviewCompleteListener(final TrackpadFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(d2.Task task) {
        owner.analytics.logEvent("initiate_ask_for_review");
    }
}

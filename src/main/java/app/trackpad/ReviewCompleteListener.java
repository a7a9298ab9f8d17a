package app.trackpad;

public final class ReviewCompleteListener implements d2.c_2 {
    public final TrackpadFragment owner;

    public ReviewCompleteListener(final TrackpadFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(d2.h_2 task) {
        owner.analytics.logEvent("initiate_ask_for_review");
    }
}

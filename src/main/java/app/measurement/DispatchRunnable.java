/*
 * Holds a deferred call behind the shared owner, subject and other fields: either a screen change
 * for ScreenTracker or an event for AnalyticsClient. run casts those fields back according to
 * mode, so their real types depend on which constructor built the object.
 */
package app.measurement;

/**
 * The constructor fixes mode: 1 for screen tracking, 0 for an event on AnalyticsClient. Any
 * nonzero mode takes the screen path.
 */
public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object subject;
    public final Object other;
    public final long timestamp;
    public final boolean flag;
    public final EventTarget owner;

    public DispatchRunnable(ScreenTracker owner, ScreenInfo subject, ScreenInfo other, long timestamp, boolean flag) {
        this.mode = 1;
        this.subject = subject;
        this.other = other;
        this.timestamp = timestamp;
        this.flag = flag;
        this.owner = owner;
    }

    /**
     * other keeps the previous record so that finishEvent can see it after dispatch.
     */
    public DispatchRunnable(AnalyticsClient client, EventRecord eventRecord, long timestamp, boolean flag, EventRecord previousRecord) {
        this.mode = 0;
        this.subject = eventRecord;
        this.timestamp = timestamp;
        this.flag = flag;
        this.other = previousRecord;
        this.owner = client;
    }

    @Override
    public final void run() {
        ScreenTracker screenTracker;
        Object subject = this.subject;
        switch (this.mode) {
            case 0:
                AnalyticsClient client = (AnalyticsClient) this.owner;
                // The event is added as pending before it is dispatched with false as the fourth
                // argument, and finishEvent runs only after dispatch returns.
                client.addPendingEvent((EventRecord) subject);
                AnalyticsClient.dispatchEvent(client, (EventRecord) subject, this.timestamp, false, this.flag);
                AnalyticsClient.finishEvent(client, (EventRecord) subject, (EventRecord) this.other);
                return;
            default:
                screenTracker = (ScreenTracker) this.owner;
                // The last argument of trackScreen is always null from this path.
                screenTracker.trackScreen((ScreenInfo) subject, (ScreenInfo) this.other, this.timestamp, this.flag, null);
                return;
        }
    }
}

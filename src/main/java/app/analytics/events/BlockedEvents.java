// Stand-in for the Firebase analytics-connector blocked event names.
package app.analytics.events;

import eventset.EventSet;

public final class BlockedEvents {
    public static final EventSet names = new EventSet();
}

// Stand-in for the Firebase analytics-connector blocked event names.
package app.analytics.events;

import java.util.HashSet;
import java.util.Set;

public final class BlockedEvents {
    public static final Set<String> names = new HashSet<>();
}

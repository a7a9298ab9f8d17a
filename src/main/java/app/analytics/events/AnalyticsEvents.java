// Stand-in for the Firebase analytics-connector origin, event and parameter rules.
package app.analytics.events;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class AnalyticsEvents {
    public static final Set<String> RESERVED_ORIGINS = new HashSet<>();

    public static boolean isValidParameter(Bundle params, String event) { return true; }

    public static boolean isAllowedEvent(String origin, String event, Bundle params) { return true; }
}

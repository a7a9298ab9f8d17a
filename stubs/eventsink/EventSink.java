// Stand-in for AnalyticsConnectorListener (onMessageTriggered(code, extras)).
package eventsink;

import android.os.Bundle;

public interface EventSink {
    void send(int code, Bundle extras);
}

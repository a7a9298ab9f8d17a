// Stand-in for the GMS measurement "get conditional user properties" task.
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertiesTask implements Runnable {
    public ConditionalPropertiesTask(AnalyticsClient client, AtomicReference result, String origin, String prefix) {}

    @Override
    public void run() {}
}

// Stand-in for the GMS measurement worker thread.
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class Worker {
    public boolean isCurrentThread() { return false; }

    public void checkThread() {}

    public void runAndWait(AtomicReference result, long timeoutMs, String name, Runnable task) {}
}

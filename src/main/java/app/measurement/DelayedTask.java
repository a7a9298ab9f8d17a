// Stand-in for the GMS measurement delayed runnable.
package app.measurement;

public final class DelayedTask {
    public void schedule(long delayMs) {}
}

// Stand-in for an ads SDK request tracker (timer = its timing recorder).
package tracking;

public final class RequestTracker {
    public RequestTracker timer;

    public void recordSuccess(int requestId, long durationMs) {}

    public void recordFailure(int requestId, long durationMs, Object a, Object b, String error) {}
}

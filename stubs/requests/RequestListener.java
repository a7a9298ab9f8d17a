// Stand-in for an ads SDK request timing listener.
package requests;

public interface RequestListener {
    void onRequestCompleted(int requestId, long startTimeMs);

    void onRequestFailed(int requestId, long startTimeMs, String error);
}

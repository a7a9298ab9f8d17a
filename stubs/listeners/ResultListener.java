// Stand-in for the UMP SDK's consent-update-finished listener.
package listeners;

public interface ResultListener {
    void onFinished();
}

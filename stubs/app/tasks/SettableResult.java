// Stand-in for the Play services task behind a TaskCompletionSource.
package app.tasks;

public final class SettableResult extends AsyncResult {
    public boolean canceled;

    public void cancel() { canceled = true; }

    public void setException(Exception exception) {}

    /**
     * Stores nothing, unlike Play services.
     */
    public void setResult(Object result) {}
}

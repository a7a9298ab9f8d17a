// Stand-in for the measurement trigger-URI FutureCallback (owner = client, subject = trigger URI parcel).
package app.callback;

public final class TaskCallback {
    public Object owner;
    public Object subject;

    public void onFailure(Throwable error) {}
}

// Stand-in for the Play services listener completion handlers (source = lock or continuation).
package app.tasks;

public final class ListenerHandler implements SuccessListener, FailureListener, CancelListener {
    public Object source;
    public Object listener;

    @Override
    public void onSuccess(Object value) {}

    @Override
    public void onFailure(Exception exception) {}

    @Override
    public void onCanceled() {}
}

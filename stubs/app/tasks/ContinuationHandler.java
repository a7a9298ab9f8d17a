// Stand-in for the Play services continueWith listener: passes each outcome on to its result.
package app.tasks;

public final class ContinuationHandler implements SuccessListener, FailureListener, CancelListener {
    public SettableResult result;
    public ResultContinuation continuation;

    @Override
    public void onSuccess(Object value) { result.setResult(value); }

    @Override
    public void onFailure(Exception exception) { result.setException(exception); }

    @Override
    public void onCanceled() { result.cancel(); }
}

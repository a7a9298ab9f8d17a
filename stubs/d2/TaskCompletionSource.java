// Stand-in for GMS Tasks TaskCompletionSource.
package d2;

public final class TaskCompletionSource {
    public final TaskImpl task = new TaskImpl();

    public void setResult(Object result) {
        // Completing twice overwrites the result; the GMS source throws instead.
        task.complete(result, null);
    }
}

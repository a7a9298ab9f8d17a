// Stand-in for GMS Tasks TaskCompletionSource.
package d2;

public final class TaskCompletionSource {
    public final TaskImpl task = new TaskImpl();

    /** setResult */
    public void setResult(Object result) {
        task.complete(result, null);
    }
}

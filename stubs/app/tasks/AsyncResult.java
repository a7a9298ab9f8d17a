// Stand-in for the Play services Task.
package app.tasks;

import java.util.concurrent.Executor;

public class AsyncResult {
    /**
     * Drops every listener; Play services calls them on completion.
     */
    public AsyncResult addOnSuccessListener(Executor executor, SuccessListener listener) { return this; }

    public AsyncResult addOnFailureListener(Executor executor, FailureListener listener) { return this; }

    public AsyncResult addOnCanceledListener(Executor executor, CancelListener listener) { return this; }

    public Exception getException() { return null; }

    public Object getResult() { return null; }
}

// Stand-in for GMS Tasks zzw (the Task implementation): completes once and then runs its queued listeners.
package d2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskImpl extends Task {
    /** Listener queue. */
    public static final class Queue {
        final ArrayList<OnCompleteListener> list = new ArrayList<>();

        public synchronized void add(Object listener) {
            list.add((OnCompleteListener) listener);
        }
    }

    public final Queue listenerQueue = new Queue();
    private boolean done;
    private Object result;
    private Exception error;

    @Override public synchronized boolean isSuccessful() { return done && error == null; }
    /**
     * Returns the stored value even before completion or after failure; the GMS getResult throws
     * in both cases.
     */
    @Override public synchronized Object getResult() { return result; }
    @Override public synchronized Exception getException() { return error; }

    /** Completes the task with a result or an exception, then runs the listeners. */
    public void complete(Object value, Exception exception) {
        synchronized (this) {
            // A second call overwrites the outcome; the GMS task throws if already complete.
            done = true;
            result = value;
            error = exception;
        }
        runListeners();
    }

    /** Runs the queued listeners if the task is complete. */
    public void runListeners() {
        ArrayList<OnCompleteListener> ready;
        synchronized (this) {
            if (!done) return;
            synchronized (listenerQueue) {
                ready = new ArrayList<>(listenerQueue.list);
                listenerQueue.list.clear();
            }
        }
        for (OnCompleteListener listener : ready) listener.onComplete(this);
    }

    /** The listener is called on the main thread. */
    public Task addOnCompleteListener(OnCompleteListener listener) {
        listenerQueue.add(new ExecutorOnCompleteListener(TaskExecutors.MAIN_THREAD, listener));
        runListeners();
        return this;
    }

    @Override public Task continueWithTask(Executor executor, Object continuation) { return then(executor, (Continuation) continuation, false); }

    @Override public TaskImpl onSuccessTask(Executor executor, Object continuation) { return then(executor, (Continuation) continuation, true); }

    private TaskImpl then(Executor executor, Continuation continuation, boolean onSuccess) {
        TaskImpl next = new TaskImpl();
        listenerQueue.add(new ExecutorOnCompleteListener(executor, task -> {
            if (onSuccess && !task.isSuccessful()) {
                next.complete(null, task.getException());
                return;
            }
            try {
                // Only a TaskImpl may be returned; any other Task fails next with a
                // ClassCastException, where GMS accepts any Task.
                TaskImpl inner = (TaskImpl) continuation.then(task);
                inner.listenerQueue.add((OnCompleteListener) t -> next.complete(t.getResult(), t.getException()));
                inner.runListeners();
            } catch (Exception e) {
                next.complete(null, e);
            }
        }));
        runListeners();
        return next;
    }
}

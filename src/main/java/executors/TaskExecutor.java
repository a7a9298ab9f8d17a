/*
 * Runs each task synchronously on the thread that calls execute, whatever kind holds. Nothing is
 * queued, so an exception from the task reaches the caller.
 */
package executors;

import java.util.concurrent.Executor;

/**
 * Kind 13 (the HID app callback executor) runs each task on the calling thread: the callback
 * (HidCallbackAdapter) re-posts its work to the main handler itself.
 */
public final class TaskExecutor implements Executor {
    public final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}

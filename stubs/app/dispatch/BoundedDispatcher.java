// Stand-in for kotlinx LimitedDispatcher (its task queue and delegate dispatcher).
package app.dispatch;

import app.context.ExecutionContext;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class BoundedDispatcher implements ExecutionContext {
    public static final AtomicIntegerFieldUpdater STATE = null;
    public BoundedDispatcher delegate;

    public Runnable pollTask() { return null; }

    public boolean isDispatchNeeded() { return false; }

    /**
     * Drops the block; kotlinx queues and runs it.
     */
    public void dispatch(ExecutionContext context, Runnable block) {}
}

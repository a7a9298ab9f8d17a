/*
 * Continuation frame whose invokeSuspend records the resumed result and calls
 * FullScreenContentCallback.h again, passing itself and nulls for the other arguments.
 */
package app.async;

import c3.FullScreenContentCallback;

/**
 * Resume frame for FullScreenContentCallback.h; resultRef keeps its value across a suspension.
 */
public final class CollectContinuation extends L3.ContinuationImpl {

    public Object result;

    public int label;

    public Q3.ObjectRef resultRef;

    public CollectContinuation(J3.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the frame as resuming, while the lower bits of label keep the
        // saved state.
        this.label |= Integer.MIN_VALUE;
        return FullScreenContentCallback.h(this, null, null);
    }
}

package app.async;

import c3.FullScreenContentCallback;

/**
 * Resume frame for FullScreenContentCallback.q; holds the result slot and the collector that fills it.
 */
public final class ProducerContinuation extends L3.ContinuationImpl {

    public Object result;

    public int label;

    public Q3.ObjectRef resultRef;

    public AbortingCollector collector;

    public ProducerContinuation(J3.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FullScreenContentCallback.q(null, this);
    }
}

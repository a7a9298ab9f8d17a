package app.async;

import c3.FullScreenContentCallback;

/**
 * Resume frame for FullScreenContentCallback.q; holds the result slot and the collector that fills it.
 */
public final class ProducerContinuation extends L3.c_2 {

    public Object result;

    public int label;

    public Q3.n_2 resultRef;

    public AbortingCollector collector;

    public ProducerContinuation(J3.e_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FullScreenContentCallback.q(null, this);
    }
}

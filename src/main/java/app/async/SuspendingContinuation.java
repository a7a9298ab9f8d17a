/*
 * Resume frame for StateSource.run with fields for a source, collector, value, AtomicState slot
 * and Job. Unlike the other frames here, invokeSuspend discards run's return value and always
 * reports COROUTINE_SUSPENDED.
 */
package app.async;

import Y3.Job;

public final class SuspendingContinuation extends L3.ContinuationImpl {

    public final StateSource owner;

    public Object result;

    public int label;

    public StateSource savedSource;

    public Collector collector;

    public Object savedValue;

    public AtomicState slot;

    public Job job;

    public SuspendingContinuation(StateSource owner, J3.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        this.owner.run(null, this);
        return K3.IntrinsicsKt.COROUTINE_SUSPENDED;
    }
}

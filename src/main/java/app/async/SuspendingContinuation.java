package app.async;

import Y3.V_2;

/**
 * Resume frame for owner.run; every field it needs after resuming must be saved here first.
 */
public final class SuspendingContinuation extends L3.c_2 {

    public final StateSource owner;

    public Object result;

    public int label;

    public StateSource savedSource;

    public Collector collector;

    public Object savedValue;

    public AtomicState slot;

    public V_2 job;

    public SuspendingContinuation(StateSource owner, J3.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Whatever run returns is dropped; this method always reports the frame as suspended.
        this.owner.run(null, this);
        return K3.a_2.COROUTINE_SUSPENDED;
    }
}

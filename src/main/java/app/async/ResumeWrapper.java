package app.async;

import V.Flow;

/**
 * Resume frame for owner.collect; result and label are overwritten each time it resumes.
 */
public final class ResumeWrapper extends L3.ContinuationImpl {

    public final Flow owner;

    public Object result;

    public int label;

    public c4.FlowCollector savedCollector;

    public ResumeWrapper(Flow owner, J3.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}

/*
 * Resume frame for FlowSource.run: invokeSuspend records the result, sets label's sign bit and
 * re-enters owner.run with a null collector and this frame.
 */
package app.async;

public final class FlowContinuation extends L3.ContinuationImpl {

    public final FlowSource owner;

    public Object result;

    public int label;

    public Collector collector;

    public FlowSource savedSource;

    public FlowContinuation(FlowSource owner, J3.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}

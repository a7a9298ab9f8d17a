/*
 * Resume frame for Sink.emit that records the resumed result, sets label's sign bit and calls
 * owner.emit again with a null value and this frame.
 */
package app.async;

public final class SinkContinuation extends L3.ContinuationImpl {

    public final Sink owner;

    public Object result;

    public int label;

    public Sink savedSink;

    public Object savedValue;

    public SinkContinuation(Sink owner, J3.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

/*
 * Resume frame for Receiver.emit: on resumption it records the result, sets label's sign bit and
 * calls owner.emit again with null in place of the value.
 */
package app.async;

public final class ReceiverContinuation extends L3.ContinuationImpl {

    public final Receiver owner;

    public Object result;

    public int label;

    public Receiver savedReceiver;

    public ReceiverContinuation(Receiver owner, J3.Continuation continuation) {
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

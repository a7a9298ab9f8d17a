/*
 * Collector that stores the emitted value in resultRef, then throws AbortFlowException carrying
 * itself, so collection stops after that value.
 */
package app.async;

public final class AbortingCollector implements Collector {

    public final Q3.ObjectRef resultRef;

    public AbortingCollector(Q3.ObjectRef resultRef) {
        this.resultRef = resultRef;
    }

    @Override
    public final Object emit(Object value, J3.Continuation continuation) {
        this.resultRef.element = value;
        throw new c4.AbortFlowException(this);
    }
}

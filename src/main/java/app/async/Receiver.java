// Stand-in for a kotlinx FlowCollector implementation.
package app.async;

public final class Receiver implements Collector {
    @Override
    public Object emit(Object value, J3.Continuation continuation) { return null; }
}

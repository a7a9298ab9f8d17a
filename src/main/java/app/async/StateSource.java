// Stand-in for the kotlinx StateFlow implementation (collect).
package app.async;

public final class StateSource implements Step {
    @Override
    public Object run(Collector collector, J3.Continuation continuation) { return null; }
}

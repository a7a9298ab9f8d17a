// Stand-in for a kotlinx flow implementation (collect).
package app.async;

public final class FlowSource implements Step {
    @Override
    public Object run(Collector collector, J3.Continuation continuation) { return null; }
}

// Stand-in for a kotlinx flow (collect).
package V;

public interface Flow {
    Object collect(Object collector, J3.Continuation continuation);
}

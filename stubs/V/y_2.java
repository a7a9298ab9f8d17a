// Stand-in for a kotlinx flow (collect).
package V;

public interface y_2 {
    Object run(Object collector, J3.e_2 continuation);
}

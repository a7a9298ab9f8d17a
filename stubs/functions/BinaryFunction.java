// Stand-in for kotlin Function2.
package functions;

public interface BinaryFunction {
    Object invoke(Object first, Object second);
}

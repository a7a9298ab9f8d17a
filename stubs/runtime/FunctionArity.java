// Stand-in for kotlin TypeIntrinsics arity check.
package runtime;

public final class FunctionArity {
    /**
     * Checks nothing; Kotlin throws on wrong arity.
     */
    public static void checkArity(int arity, Object function) {}
}

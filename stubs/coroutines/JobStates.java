// Stand-in for kotlinx JobSupport state helpers.
package coroutines;

public final class JobStates {
    public static final Object WAITING_CHILDREN = new Object();

    /**
     * Returns the state unchanged; kotlinx unwraps a boxed incomplete state.
     */
    public static Object unbox(Object state) { return state; }
}

// Stand-in for kotlin IntrinsicsKt.COROUTINE_SUSPENDED (the same marker as K3.a_2's).
package suspension;

public final class SuspendState {
    public static final Object COROUTINE_SUSPENDED = K3.a_2.COROUTINE_SUSPENDED;
}

// Stand-in for kotlin IntrinsicsKt.COROUTINE_SUSPENDED (the same marker as K3.IntrinsicsKt's).
package suspension;

public final class SuspendState {
    public static final Object COROUTINE_SUSPENDED = K3.IntrinsicsKt.COROUTINE_SUSPENDED;
}

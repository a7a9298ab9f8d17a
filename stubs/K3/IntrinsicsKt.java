// Stand-in for kotlin IntrinsicsKt (COROUTINE_SUSPENDED marker).
package K3;

public final class IntrinsicsKt {
    public static final Object COROUTINE_SUSPENDED = new Object();
}

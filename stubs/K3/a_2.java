// Stand-in for kotlin IntrinsicsKt (COROUTINE_SUSPENDED marker).
package K3;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = new Object();
}

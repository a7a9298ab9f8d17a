// Stand-in for the kotlinx CoroutineExceptionHandler key.
package app.handler;

public final class HandlerKey {
    public static final HandlerKey INSTANCE = new HandlerKey();
}

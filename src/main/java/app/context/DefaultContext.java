// Stand-in for kotlin EmptyCoroutineContext.
package app.context;

public final class DefaultContext implements ExecutionContext {
    public static final DefaultContext INSTANCE = new DefaultContext();
}

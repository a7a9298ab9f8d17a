// Stand-in for kotlin AbstractCoroutineContextElement.
package app.context;

public abstract class ContextElementBase implements ExecutionContext {
    public final Object key;

    public ContextElementBase(Object key) {
        this.key = key;
    }
}

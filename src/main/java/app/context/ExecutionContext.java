// Stand-in for kotlin CoroutineContext (element lookup by key and context union).
package app.context;

public interface ExecutionContext {
    default Object get(Object key) { return null; }

    default ExecutionContext plus(ExecutionContext other) { return other; }
}

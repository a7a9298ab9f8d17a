// Stand-in for kotlinx ScopeCoroutine (completeOnce = makeCompletingOnce).
package scope;

public class ScopedTask {
    public Object completeOnce(Object result) { return result; }
}

// Stand-in for kotlin ContinuationImpl.
package L3;

public abstract class ContinuationImpl implements J3.Continuation {
    /**
     * Ignores completion, unlike Kotlin, which keeps it to resume.
     */
    public ContinuationImpl(J3.Continuation completion) {}

    public abstract Object invokeSuspend(Object result);
}

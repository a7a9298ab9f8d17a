// Stand-in for kotlinx CompletedExceptionally.
package coroutines;

public final class FailedResult {
    public final Throwable cause;

    public FailedResult(Throwable cause, boolean handled) {
        // handled is dropped; kotlinx keeps it as a flag.
        this.cause = cause;
    }
}

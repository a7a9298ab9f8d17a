// Stand-in for kotlinx CoroutineExceptionHandler.
package app.handler;

import app.context.ExecutionContext;

public interface ExceptionHandler {
    void handleException(ExecutionContext context, Throwable exception);
}

// Stand-in for kotlinx handleCoroutineException: hands the failure to the thread's uncaught-exception handler.
package app.util;

import app.context.ExecutionContext;

public final class Utils {
    public static void handleException(ExecutionContext context, Throwable exception) {
        // Skips the context's handler, which kotlinx tries first.
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}

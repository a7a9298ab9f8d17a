// Stand-in for the Crashlytics task await helper.
package crash;

import app.tasks.AsyncResult;

public final class TaskAwaiter {
    public static Object await(AsyncResult task) throws Exception { return null; }
}

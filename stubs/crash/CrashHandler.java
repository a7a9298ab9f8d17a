// Stand-in for the Crashlytics controller (worker = its task queue).
package crash;

import app.tasks.AsyncResult;

public final class CrashHandler {
    public CrashHandler worker;

    public AsyncResult submit(CrashReportTask task) { return null; }
}

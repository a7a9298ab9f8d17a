// Stand-in for the Crashlytics crash report task.
package crash;

import settings.SettingsProvider;

public final class CrashReportTask {
    public CrashReportTask(CrashHandler handler, long time, Throwable ex, Thread thread, SettingsProvider settings) {}
}

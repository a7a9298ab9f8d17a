// Stand-in for kotlin DurationUnit.
package time;

import java.util.concurrent.TimeUnit;

public enum TimeScale {
    NANOSECONDS, MICROSECONDS, MILLISECONDS, SECONDS, MINUTES, HOURS, DAYS;

    public final TimeUnit timeUnit = TimeUnit.valueOf(name());
}

// Stand-in for kotlin runtime helpers (suppressed exceptions, parameter checks, duration units).
package runtime;

import time.TimeScale;

public final class RuntimeSupport {
    public static void addSuppressed(Throwable cause, Throwable suppressed) { cause.addSuppressed(suppressed); }

    public static void checkParameterNotNull(Object value, String name) {
        // The message omits the method name Kotlin includes.
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static long convertDuration(long value, TimeScale source, TimeScale target) { return target.timeUnit.convert(value, source.timeUnit); }
}

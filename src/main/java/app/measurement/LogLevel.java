// Stand-in for one level of the GMS measurement logger.
package app.measurement;

public final class LogLevel {
    public void logMessage(String message) {}

    public void logWithArg(Object arg, String message) {}

    public void logWithValues(Object first, Object second, String message) {}
}

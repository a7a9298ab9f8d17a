// Stand-in for a measurement logger.
package measurement;

public final class Logger {
    public boolean isLoggable(int level) { return false; }
}

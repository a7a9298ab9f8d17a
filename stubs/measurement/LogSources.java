// Stand-in for the Firebase log source lookup by code.
package measurement;

public final class LogSources {
    public static LogSource fromCode(char code) { return LogSource.UNINITIALIZED; }
}

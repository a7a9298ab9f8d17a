// Stand-in for the GMS measurement logger: one LogLevel per level.
package app.measurement;

public final class Logger {
    public final LogLevel errorLog = new LogLevel(), warningLog = new LogLevel(), infoLog = new LogLevel(), debugLog = new LogLevel();
}

// Stand-in for a measurement service component (app id and logger).
package measurement;

public final class MeasurementService {
    public String appId;
    public Logger logger;

    public static void ensureInitialized(Logger logger) {}
}

// Stand-in for the GMS public-to-internal event name table.
package app.measurement;

public final class EventNames {
    public static String[] keys = {}, values = {};
}

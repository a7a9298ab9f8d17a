// Stand-in for the GMS measurement flags; get answers a flag's value.
package app.measurement;

public final class Flags {
    public static final Flags TRIGGER_URI_MAX_AGE = new Flags(), TRIGGER_URI_TRACKING = new Flags();

    public Object get(Object context) { return null; }
}

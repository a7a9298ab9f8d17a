// Stand-in for the UMP SDK's default listener.
package consent;

public final class ConsentListeners {
    public static final ConsentListener DEFAULT = new ConsentListener() {};
}

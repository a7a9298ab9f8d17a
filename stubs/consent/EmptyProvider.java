// Stand-in for a UMP SDK dagger provider.
package consent;

public final class EmptyProvider implements InstanceProvider {
    public static final EmptyProvider INSTANCE = new EmptyProvider();

    @Override
    public Object get() { return null; }
}

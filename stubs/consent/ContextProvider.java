// Stand-in for a UMP SDK dagger provider.
package consent;

import appcontext.ApplicationHolder;

public final class ContextProvider implements InstanceProvider {
    public ContextProvider(ApplicationHolder holder, int kind) {}

    @Override
    public Object get() { return null; }
}

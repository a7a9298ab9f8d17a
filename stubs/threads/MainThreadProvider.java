// Stand-in for the UMP SDK's main-thread executor provider.
package threads;

import consent.InstanceProvider;

public final class MainThreadProvider implements InstanceProvider {
    /**
     * Gives null, not an executor.
     */
    @Override
    public Object get() { return null; }
}

// Stand-in for Firebase Remote Config ConfigCacheClient: an in-memory cache of one config container.
package z3;

import com.google.android.gms.internal.ads.GmsHelpers;

public final class ConfigCacheClient {
    private ConfigContainer container;

    /** put */
    public synchronized d2.TaskImpl put(ConfigContainer value) {
        container = value;
        return GmsHelpers.forResult(value);
    }

    /** get */
    public synchronized d2.TaskImpl get() {
        return GmsHelpers.forResult(container);
    }

    /** getBlocking */
    public synchronized ConfigContainer getBlocking() {
        return container;
    }
}

// Stand-in for Firebase Remote Config ConfigCacheClient: an in-memory cache of one config container.
package z3;

import com.google.android.gms.internal.ads.GmsHelpers;

public final class ConfigCacheClient {
    /**
     * Held in memory only; Firebase also writes it to a file.
     */
    private ConfigContainer container;

    public synchronized d2.TaskImpl put(ConfigContainer value) {
        container = value;
        return GmsHelpers.forResult(value);
    }

    public synchronized d2.TaskImpl get() {
        return GmsHelpers.forResult(container);
    }

    public synchronized ConfigContainer getBlocking() {
        return container;
    }
}

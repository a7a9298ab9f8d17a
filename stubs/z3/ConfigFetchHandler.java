// Stand-in for Firebase Remote Config ConfigFetchHandler.
package z3;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ConfigFetchHandler {
    /** Default minimum fetch interval in seconds (12 h). */
    public static long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
    /**
     * Fixed here; Firebase's handler gets its executor through the constructor.
     */
    public final Executor executor = V2.DirectExecutor.INSTANCE;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigMetadataClient frcMetadata;
    public final Map customHttpHeaders = new HashMap();

    public ConfigFetchHandler(ConfigCacheClient fetched, ConfigMetadataClient metadata) {
        this.fetchedConfigsCache = fetched;
        this.frcMetadata = metadata;
    }
}

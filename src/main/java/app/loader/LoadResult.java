/*
 * Holds a module's load status together with its local and remote version numbers, built either
 * directly or from a ModuleConfig. fromConfig checks the flags in the order usable, pending,
 * unavailable and maps them to statuses 3, 2 and 0, so usable wins when several are set. Only the
 * fallback status 1 copies the config's versions. isUsable tests for status 3.
 */
package app.loader;

import config.ModuleConfig;

public final class LoadResult {
    public int localVersion;
    public int remoteVersion;
    public int status;

    public LoadResult() {
        this.status = 0;
        this.localVersion = 0;
        this.remoteVersion = 0;
    }

    // Layout 4 swaps which version argument is local and which is remote.
    public LoadResult(int status, int remote, int local, int layout) {
        if (layout != 4) {
            this.status = status;
            this.remoteVersion = remote;
            this.localVersion = local;
            return;
        }
        this.status = status;
        this.localVersion = remote;
        this.remoteVersion = local;
    }

    public static LoadResult fromConfig(ModuleConfig config) {
        if (config.usable) {
            // fromConfig always passes layout 3, so the version arguments keep their order.
            return new LoadResult(3, 0, 0, 3);
        }
        if (config.pending) {
            return new LoadResult(2, 0, 0, 3);
        }
        if (config.unavailable) {
            return new LoadResult(0, 0, 0, 3);
        }
        return new LoadResult(1, config.remoteVersion, config.localVersion, 3);
    }

    public final boolean isUsable() {
        return this.status == 3;
    }

    public LoadResult(int variant) {}
}

/*
 * Supplies the local and the remote version number for a module id.
 */
package app.loader;

import android.content.Context;

public interface VersionReader {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}

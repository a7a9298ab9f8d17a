/*
 * Contract that loads a module by id, given a VersionReader, and returns its LoadResult.
 */
package app.loader;

import android.content.Context;

public interface ModuleLoader {
    LoadResult loadModule(Context context, String moduleId, VersionReader versionReader);
}

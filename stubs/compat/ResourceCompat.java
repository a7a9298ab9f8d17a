// Stand-in for androidx ContextCompat.getSystemService.
package compat;

import android.content.Context;

public final class ResourceCompat {
    /**
     * Always calls Context.getSystemService(Class), which needs API 23; androidx looks the service
     * up by name below that.
     */
    public static <T> T getSystemService(Context context, Class<T> type) { return context.getSystemService(type); }
}

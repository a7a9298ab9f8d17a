// Stand-in for an androidx ViewCompat static map.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewTags {
    public static WeakHashMap tags;
}

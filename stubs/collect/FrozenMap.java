// Stand-in for Guava ImmutableMap.
package collect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FrozenMap {
    private final Map map;

    public FrozenMap(Map entries) {
        // Allows nulls; Guava throws on them.
        map = Collections.unmodifiableMap(new LinkedHashMap(entries));
    }

    public Object get(Object key) {
        return map.get(key);
    }
}

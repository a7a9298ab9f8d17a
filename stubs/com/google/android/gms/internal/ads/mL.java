// Stand-in for Guava ImmutableMap.Builder.
package com.google.android.gms.internal.ads;

import collect.FrozenMap;

import java.util.LinkedHashMap;

public final class mL {
    private final LinkedHashMap map;

    public mL(int expectedSize) {
        map = new LinkedHashMap(expectedSize);
    }

    /** put */
    public mL d(Object key, Object value) {
        map.put(key, value);
        return this;
    }

    /** build */
    public FrozenMap c() {
        return new FrozenMap(map);
    }
}

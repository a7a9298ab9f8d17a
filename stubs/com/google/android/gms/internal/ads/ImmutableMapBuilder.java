// Stand-in for Guava ImmutableMap.Builder.
package com.google.android.gms.internal.ads;

import collect.FrozenMap;

import java.util.LinkedHashMap;

public final class ImmutableMapBuilder {
    private final LinkedHashMap map;

    public ImmutableMapBuilder(int expectedSize) {
        map = new LinkedHashMap(expectedSize);
    }

    public ImmutableMapBuilder put(Object key, Object value) {
        // Nulls and repeated keys pass here; Guava's builder throws on both.
        map.put(key, value);
        return this;
    }

    public FrozenMap build() {
        return new FrozenMap(map);
    }
}

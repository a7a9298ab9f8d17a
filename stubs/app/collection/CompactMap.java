// Stand-in for androidx ArrayMap.
package app.collection;

import java.util.HashMap;

public final class CompactMap extends HashMap {
    public CompactMap(int capacity) {
        super(capacity);
    }
}

// Stand-in for GMS SupportLifecycleFragmentImpl: a headless fragment that holds lifecycle callbacks by tag.
package L1;

import java.util.HashMap;
import java.util.WeakHashMap;

public final class E_2 extends androidx.fragment.app.Fragment {
    public static final WeakHashMap o0 = new WeakHashMap();
    /** True once the fragment is being destroyed. */
    public boolean B_3;
    private final HashMap<String, Object> callbacks = new HashMap<>();

    /** Registers a callback under its tag. */
    public synchronized void a(String tag, Object callback) {
        callbacks.put(tag, callback);
    }

    /** The callback registered under the tag, or null. */
    public synchronized Object d(Class type, String tag) {
        return type.cast(callbacks.get(tag));
    }
}

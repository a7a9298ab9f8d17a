// Stand-in for GMS SupportLifecycleFragmentImpl: a headless fragment that holds lifecycle callbacks by tag.
package L1;

import java.util.HashMap;
import java.util.WeakHashMap;

public final class SupportLifecycleFragmentImpl extends androidx.fragment.app.Fragment {
    public static final WeakHashMap fragmentsByActivity = new WeakHashMap();
    /** True once the fragment is being destroyed. */
    public boolean removing;
    private final HashMap<String, Object> callbacks = new HashMap<>();

    /** Registers a callback under its tag. */
    public synchronized void addCallback(String tag, Object callback) {
        callbacks.put(tag, callback);
    }

    /** The callback registered under the tag, or null. */
    public synchronized Object getCallbackOrNull(Class type, String tag) {
        return type.cast(callbacks.get(tag));
    }
}

// Stand-in for androidx FragmentHostCallbacks: gives the hosting activity its fragment manager.
package androidx.fragment.app;

public final class FragmentHostCallbacks {
    public final FragmentManager fragmentManager;

    public FragmentHostCallbacks(FragmentActivity activity) {
        fragmentManager = new FragmentManager(activity);
    }
}

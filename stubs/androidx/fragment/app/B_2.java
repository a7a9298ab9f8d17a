// Stand-in for androidx FragmentHostCallbacks: gives the hosting activity its fragment manager.
package androidx.fragment.app;

public final class B_2 {
    public final FragmentManager t;

    public B_2(C_2 activity) {
        t = new FragmentManager(activity);
    }
}

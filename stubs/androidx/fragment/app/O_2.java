// Stand-in for androidx FragmentManager.PopBackStackState: a request to pop the back stack.
package androidx.fragment.app;

public final class O_2 {
    public O_2(FragmentManager manager, int id, int flags) {
    }
}

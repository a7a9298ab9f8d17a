// Stand-in for androidx FragmentManager.PopBackStackState: a request to pop the back stack.
package androidx.fragment.app;

public final class PopBackStackState {
    /**
     * Ignores id and flags, which androidx keeps for the pop.
     */
    public PopBackStackState(FragmentManager manager, int id, int flags) {
    }
}

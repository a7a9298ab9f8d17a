// Stand-in for androidx FragmentManager: runs each transaction at commit and keeps its fragments in the host's state.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fragments.FragmentRegistry;

import java.util.ArrayDeque;
import java.util.ArrayList;

public class FragmentManager {
    static final int DESTROYED = -1, CREATED = 1, STARTED = 2, RESUMED = 3;

    public final ArrayList backStack = new ArrayList();
    public Object transitioningOp;
    public final ArrayDeque launchedFragments = new ArrayDeque();
    public final FragmentRegistry fragmentStore = new FragmentRegistry();
    final FragmentActivity activity;
    final ArrayList<Fragment> added = new ArrayList<>();
    int state = CREATED;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Pops the top back stack entry. */
    public void enqueueAction(PopBackStackState pop, boolean allowStateLoss) {
        // The last entry is removed at once and its fragment operations are not reversed, unlike
        // androidx, which queues the pop and undoes the transaction.
        if (!backStack.isEmpty()) {
            backStack.remove(backStack.size() - 1);
        }
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : added) {
            if (tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    /** Transactions already ran at commit, so nothing is pending. */
    public void executePendingTransactions() {
    }

    /** Prepares the fragments' options menus; they add none. */
    public void dispatchPrepareOptionsMenu() {
    }

    void add(int containerId, Fragment fragment, String tag) {
        fragment.host = activity;
        fragment.tag = tag;
        added.add(fragment);
        fragment.onCreate(null);
        if (containerId != 0) {
            ViewGroup container = activity.findViewById(containerId);
            View view = fragment.onCreateView(LayoutInflater.from(activity), container);
            fragment.view = view;
            if (view != null) {
                container.addView(view);
            }
        }
        if (state >= STARTED) {
            fragment.onStart();
        }
        if (state >= RESUMED) {
            fragment.onResume();
        }
    }

    void replace(int containerId, Fragment fragment) {
        for (Fragment old : new ArrayList<>(added)) {
            if (old.view != null && old.view.getParent() == activity.findViewById(containerId)) {
                remove(old);
            }
        }
        add(containerId, fragment, null);
    }

    void remove(Fragment fragment) {
        if (state == RESUMED) {
            fragment.onPause();
        }
        fragment.onDestroy();
        if (fragment.view != null && fragment.view.getParent() != null) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        added.remove(fragment);
        fragment.host = null;
    }

    /**
     * Moving to CREATED calls nothing on the fragments, and destroying calls onPause and onDestroy
     * but never onStop. In androidx both paths call onStop, and onDestroyView runs before
     * onDestroy.
     */
    void moveTo(int newState) {
        for (Fragment fragment : new ArrayList<>(added)) {
            if (newState == DESTROYED) {
                remove(fragment);
            } else if (newState == STARTED && state < STARTED) {
                fragment.onStart();
            } else if (newState == RESUMED) {
                fragment.onResume();
            } else if (newState == STARTED && state == RESUMED) {
                fragment.onPause();
            }
        }
        state = newState;
    }
}

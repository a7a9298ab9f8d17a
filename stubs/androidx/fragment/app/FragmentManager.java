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

    public final ArrayList d = new ArrayList();
    public Object h;
    public final ArrayDeque E = new ArrayDeque();
    public final FragmentRegistry c = new FragmentRegistry();
    final C_2 activity;
    final ArrayList<Fragment> added = new ArrayList<>();
    int state = CREATED;

    FragmentManager(C_2 activity) {
        this.activity = activity;
    }

    /** Pops the top back stack entry. */
    public void x(O_2 pop, boolean allowStateLoss) {
        if (!d.isEmpty()) {
            d.remove(d.size() - 1);
        }
    }

    public Fragment D(String tag) {
        for (Fragment fragment : added) {
            if (tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    /** Transactions already ran at commit, so nothing is pending. */
    public void P() {
    }

    /** Prepares the fragments' options menus; they add none. */
    public void t() {
    }

    void add(int containerId, Fragment fragment, String tag) {
        fragment.host = activity;
        fragment.tag = tag;
        added.add(fragment);
        fragment.A(null);
        if (containerId != 0) {
            ViewGroup container = activity.findViewById(containerId);
            View view = fragment.B(LayoutInflater.from(activity), container);
            fragment.V = view;
            if (view != null) {
                container.addView(view);
            }
        }
        if (state >= STARTED) {
            fragment.J();
        }
        if (state >= RESUMED) {
            fragment.H();
        }
    }

    void replace(int containerId, Fragment fragment) {
        for (Fragment old : new ArrayList<>(added)) {
            if (old.V != null && old.V.getParent() == activity.findViewById(containerId)) {
                remove(old);
            }
        }
        add(containerId, fragment, null);
    }

    void remove(Fragment fragment) {
        if (state == RESUMED) {
            fragment.G();
        }
        fragment.C();
        if (fragment.V != null && fragment.V.getParent() != null) {
            ((ViewGroup) fragment.V.getParent()).removeView(fragment.V);
        }
        added.remove(fragment);
        fragment.host = null;
    }

    void moveTo(int newState) {
        for (Fragment fragment : new ArrayList<>(added)) {
            if (newState == DESTROYED) {
                remove(fragment);
            } else if (newState == STARTED && state < STARTED) {
                fragment.J();
            } else if (newState == RESUMED) {
                fragment.H();
            } else if (newState == STARTED && state == RESUMED) {
                fragment.G();
            }
        }
        state = newState;
    }
}

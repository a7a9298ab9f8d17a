// Stand-in for androidx BackStackRecord (FragmentTransaction): collects operations and runs them at commit.
package androidx.fragment.app;

import java.util.ArrayList;

public final class a_2 {
    final FragmentManager manager;
    final ArrayList<Runnable> ops = new ArrayList<>();

    public a_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** Replaces the container's fragment with a new instance of the class. */
    public a_2 h(int containerId, Class fragmentClass) {
        try {
            return g(containerId, (Fragment) fragmentClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + fragmentClass.getName(), e);
        }
    }

    public a_2 g(int containerId, Fragment fragment) {
        ops.add(() -> manager.replace(containerId, fragment));
        return this;
    }

    public a_2 e(int containerId, Fragment fragment, String tag, int op) {
        ops.add(() -> manager.add(containerId, fragment, tag));
        return this;
    }

    /** Commits; the result is the back stack id, -1 as nothing joins the back stack. */
    public int d(boolean allowStateLoss) {
        for (Runnable op : ops) {
            op.run();
        }
        return -1;
    }
}

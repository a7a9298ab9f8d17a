// Stand-in for androidx BackStackRecord (FragmentTransaction): collects operations and runs them at commit.
package androidx.fragment.app;

import java.util.ArrayList;

public final class BackStackRecord {
    final FragmentManager manager;
    final ArrayList<Runnable> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Replaces the container's fragment with a new instance of the class. */
    public BackStackRecord replace(int containerId, Class fragmentClass) {
        try {
            return replace(containerId, (Fragment) fragmentClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + fragmentClass.getName(), e);
        }
    }

    public BackStackRecord replace(int containerId, Fragment fragment) {
        ops.add(() -> manager.replace(containerId, fragment));
        return this;
    }

    public BackStackRecord doAddOp(int containerId, Fragment fragment, String tag, int op) {
        ops.add(() -> manager.add(containerId, fragment, tag));
        return this;
    }

    /** Commits; the result is the back stack id, -1 as nothing joins the back stack. */
    public int commitInternal(boolean allowStateLoss) {
        // The operations run at once on the calling thread, unlike androidx, which queues the
        // transaction and runs it later on the main thread.
        for (Runnable op : ops) {
            op.run();
        }
        return -1;
    }
}

// Stand-in for GMS Tasks TaskOnStopCallback: keeps the listeners tied to an activity's lifecycle fragment.
package d2;

import java.util.ArrayList;
import java.util.List;

public final class TaskOnStopCallback {
    public final List listeners = new ArrayList();

    public TaskOnStopCallback(L1.SupportLifecycleFragmentImpl fragment) {
        fragment.addCallback("TaskOnStopCallback", this);
    }
}

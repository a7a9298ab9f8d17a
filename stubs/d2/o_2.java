// Stand-in for GMS Tasks TaskOnStopCallback: keeps the listeners tied to an activity's lifecycle fragment.
package d2;

import java.util.ArrayList;
import java.util.List;

public final class o_2 {
    public final List r = new ArrayList();

    public o_2(L1.E_2 fragment) {
        fragment.a("TaskOnStopCallback", this);
    }
}

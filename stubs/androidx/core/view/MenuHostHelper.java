// Stand-in for androidx MenuHostHelper: s lists the menu providers.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {
    public final CopyOnWriteArrayList s = new CopyOnWriteArrayList();
}

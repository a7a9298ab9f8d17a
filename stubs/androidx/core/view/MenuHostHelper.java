// Stand-in for androidx MenuHostHelper: holds the menu providers.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {
    public final CopyOnWriteArrayList menuProviders = new CopyOnWriteArrayList();
}

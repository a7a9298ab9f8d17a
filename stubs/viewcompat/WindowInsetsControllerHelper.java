// Stand-in for androidx WindowInsetsControllerCompat (controller = its impl, show = show the IME).
package viewcompat;

import android.view.View;
import android.view.Window;

public final class WindowInsetsControllerHelper {
    public final WindowInsetsControllerHelper controller = this;

    public WindowInsetsControllerHelper(Window window, View view) {}

    /**
     * Shows nothing; androidx would show the keyboard.
     */
    public void show() {}
}

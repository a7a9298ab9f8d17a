// Stand-in for androidx ViewCompat.getWindowInsetsController.
package viewcompat;

import android.view.View;

public final class ViewInsetsHelper {
    /**
     * Always null, even for attached views.
     */
    public static WindowInsetsControllerHelper controllerFor(View view) { return null; }
}

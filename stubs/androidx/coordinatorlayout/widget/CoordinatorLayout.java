// Stand-in for androidx CoordinatorLayout: a frame layout that snackbars attach to.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * This is a plain FrameLayout with no Behavior support, while the androidx CoordinatorLayout
 * extends ViewGroup and runs its children's behaviors.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for Material BaseTransientBottomBar: view is the bar (content at index 0); the manager shows and hides it through managerCallback.
package app.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import A2.SnackbarManagerCallback;
import A2.SnackbarManager;

public class TransientSnackbar {
    public final ViewGroup view;
    public int duration;
    public boolean hasAction;
    public final AccessibilityManager accessibilityManager;
    public final SnackbarManagerCallback managerCallback;

    public TransientSnackbar(Context context, ViewGroup parent, View content) {
        FrameLayout bar = new FrameLayout(context);
        bar.setBackground(new ColorDrawable(Color.DKGRAY));
        bar.addView(content);
        // The bar keeps its snackbar, and so the manager's weakly held callback, alive while shown,
        // as Material's SnackbarBaseLayout does.
        bar.setTag(this);
        view = bar;
        accessibilityManager = context.getSystemService(AccessibilityManager.class);
        managerCallback = new SnackbarManagerCallback() {
            @Override
            public void show() {
                // Adds the bar at once; Material slides it in first.
                parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }

            @Override
            public void dismiss(int event) {
                // Removes the bar at once; Material animates it out and notifies its callbacks
                // first.
                parent.removeView(view);
                SnackbarManager.getInstance().onDismissed(this);
            }
        };
    }

    public void dismiss(int event) {
        SnackbarManager.getInstance().dismiss(managerCallback, event);
    }
}

// Stand-in for Material BaseTransientBottomBar: i is the bar (content at index 0), k its duration, B whether it has an action; the manager shows and hides it through t.
package app.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import A2.h_2;
import A2.o_2;

public class TransientSnackbar {
    public final ViewGroup i;
    public int k;
    public boolean B;
    public final AccessibilityManager A;
    public final h_2 t;

    public TransientSnackbar(Context context, ViewGroup parent, View content) {
        FrameLayout bar = new FrameLayout(context);
        bar.setBackground(new ColorDrawable(Color.DKGRAY));
        bar.addView(content);
        // The bar keeps its snackbar, and so the manager's weakly held callback, alive while shown,
        // as Material's SnackbarBaseLayout does.
        bar.setTag(this);
        i = bar;
        A = context.getSystemService(AccessibilityManager.class);
        t = new h_2() {
            @Override
            public void show() {
                parent.addView(i, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }

            @Override
            public void dismiss(int event) {
                parent.removeView(i);
                o_2.b().onDismissed(this);
            }
        };
    }

    public void dismiss(int event) {
        o_2.b().dismiss(t, event);
    }
}

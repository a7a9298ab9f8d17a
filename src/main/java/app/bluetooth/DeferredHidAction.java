/*
 * A Runnable that captures a kind, a target and a flag, so the work can be posted to a Handler and
 * run on that handler's thread. HidCallbackAdapter posts kind 0 to the main-looper handler of
 * HidManager.
 */
package app.bluetooth;

import compat.ResourceCompat;

import viewcompat.ViewInsetsHelper;
import viewcompat.WindowInsetsControllerHelper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

// kind 0 reports the app registration state to the callback, any other kind shows the soft keyboard for a view
public final class DeferredHidAction implements Runnable {
    /**
     * kind picks the branch in run(): 0 needs target to be a HidManager, any other value needs a
     * View.
     */
    public final int kind;
    public final Object target;
    public final boolean value;

    public DeferredHidAction(int kind, Object target, boolean value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // The casts are unchecked, so a target of the wrong type for the kind throws
        // ClassCastException when the task runs.
        switch (this.kind) {
            case 0:
                // The listener is read when the task runs rather than when it is posted, so one
                // set or cleared in between is the one used.
                DeviceListener callback = ((HidManager) this.target).callback;
                if (callback != null) {
                    callback.onAppStatusChanged(this.value);
                }
                break;
            default:
                View view = (View) this.target;
                WindowInsetsControllerHelper insetsController = null;
                // When value is false no insets controller is looked for, and the
                // InputMethodManager path below is always taken.
                if (this.value) {
                    // Below API 30 the controller has to be built from the hosting Activity's
                    // window. If the wrapper chain ends without reaching an Activity,
                    // insetsController stays null.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        // walk the context wrappers up to the hosting activity
                        for (
                                Context context = view.getContext();
                                context instanceof ContextWrapper;
                                context = ((ContextWrapper) context).getBaseContext()
                        ) {
                            if (context instanceof Activity) {
                                Window window = ((Activity) context).getWindow();
                                if (window != null) {
                                    insetsController =
                                            new WindowInsetsControllerHelper(window, view);
                                }
                                // The loop stops at the first Activity even when it has no window,
                                // leaving the controller null.
                                break;
                            }
                        }
                    } else {
                        insetsController = ViewInsetsHelper.controllerFor(view);
                    }
                }
                // Any null result from either lookup falls through to the InputMethodManager
                // request, so the keyboard is still requested.
                if (insetsController != null) {
                    insetsController.controller.show();
                } else {
                    // SHOW_IMPLICIT marks the request as not coming from an explicit user action.
                    Context context = view.getContext();
                    // Fallback path.
                    ResourceCompat.getSystemService(
                            context,
                            InputMethodManager.class
                    ).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
        }
    }
}

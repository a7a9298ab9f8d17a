// Stand-in for Material Snackbar: ATTRS are the theme attributes that choose its layout (the framework button and text styles stand in for Material's).
package app.snackbar;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class ActionSnackbar extends TransientSnackbar {
    public static final int[] ATTRS = {android.R.attr.buttonStyle, android.R.attr.textViewStyle};

    public ActionSnackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout callback) {
        // Drops the callback; Material animates the content through it.
        super(context, parent, content);
    }
}

// Stand-in for androidx Toolbar: the framework toolbar; h0, q and W are its menu callback, menu view and menu host.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.MenuHostHelper;

import menu.MenuCallback;

public class Toolbar extends android.widget.Toolbar {
    public MenuCallback h0;
    public ActionMenuView q;
    public MenuHostHelper W;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

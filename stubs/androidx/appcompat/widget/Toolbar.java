// Stand-in for androidx Toolbar: the framework toolbar, with its menu callback, menu view and menu host helper.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.MenuHostHelper;

import menu.MenuCallback;

/**
 * This extends the framework android.widget.Toolbar, whereas the androidx Toolbar extends
 * ViewGroup directly.
 */
public class Toolbar extends android.widget.Toolbar {
    public MenuCallback menuBuilderCallback;
    public ActionMenuView menuView;
    public MenuHostHelper menuHostHelper;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for androidx AlertController.AlertParams: what an alert dialog shows (i/j negative button, m/o/s/t items, p custom view).
package e;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class DialogParams {
    public Context context;
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public CharSequence[] m;
    public DialogInterface.OnClickListener o;
    public View p;
    public boolean s;
    public int t;
}

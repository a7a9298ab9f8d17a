// Stand-in for androidx AlertController.AlertParams: what an alert dialog shows.
package e;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class DialogParams {
    public Context context;
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence[] items;
    public DialogInterface.OnClickListener onClickListener;
    public View view;
    public boolean isSingleChoice;
    /**
     * Starts at 0 here, unlike androidx, which uses -1.
     */
    public int checkedItem;
}

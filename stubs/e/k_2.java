// Stand-in for androidx AlertDialog: wraps the framework dialog; v.g is its list view once shown.
package e;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

public final class k_2 implements DialogInterface {
    public final Controller v = new Controller();
    public AlertDialog dialog;

    public static final class Controller {
        public ListView g;
    }

    public void show() {
        dialog.show();
        v.g = dialog.getListView();
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}

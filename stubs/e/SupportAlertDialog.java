// Stand-in for androidx AlertDialog: wraps the framework dialog; alert.listView is its list view once shown.
package e;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

public final class SupportAlertDialog implements DialogInterface {
    public final Controller alert = new Controller();
    public AlertDialog dialog;

    public static final class Controller {
        public ListView listView;
    }

    public void show() {
        dialog.show();
        alert.listView = dialog.getListView();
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

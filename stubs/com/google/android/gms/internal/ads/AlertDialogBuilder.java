// Stand-in for androidx AlertDialog.Builder: builds a framework alert dialog from its DialogParams `P`.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import e.DialogParams;
import e.SupportAlertDialog;

public final class AlertDialogBuilder {
    public final DialogParams P;
    CharSequence title;
    CharSequence positiveText;
    DialogInterface.OnClickListener positive;

    public AlertDialogBuilder(Context context) {
        DialogParams params = new DialogParams();
        params.context = context;
        P = params;
    }

    public AlertDialogBuilder setTitle(int titleRes) {
        return setTitle(P.context.getText(titleRes));
    }

    /**
     * Keeps the title in this builder rather than in P, where androidx stores it.
     */
    public AlertDialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        positiveText = P.context.getText(textRes);
        positive = listener;
        return this;
    }

    public SupportAlertDialog create() {
        DialogParams params = P;
        SupportAlertDialog dialog = new SupportAlertDialog();
        // Builds a framework AlertDialog and stores it in the wrapper, whereas androidx creates an
        // AppCompat AlertDialog itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context)
                .setTitle(title).setMessage(params.message).setCancelable(params.cancelable).setView(params.view);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, forward(positive, dialog));
        }
        if (params.negativeButtonText != null) {
            builder.setNegativeButton(params.negativeButtonText, forward(params.negativeButtonListener, dialog));
        }
        if (params.items != null) {
            if (params.isSingleChoice) {
                builder.setSingleChoiceItems(params.items, params.checkedItem, forward(params.onClickListener, dialog));
            } else {
                builder.setItems(params.items, forward(params.onClickListener, dialog));
            }
        }
        dialog.dialog = builder.create();
        return dialog;
    }

    public SupportAlertDialog show() {
        SupportAlertDialog dialog = create();
        dialog.show();
        return dialog;
    }

    /** Listeners get the wrapper as their dialog, as the app's listeners expect. */
    static DialogInterface.OnClickListener forward(DialogInterface.OnClickListener listener, SupportAlertDialog dialog) {
        return listener == null ? null : (d, which) -> listener.onClick(dialog, which);
    }
}

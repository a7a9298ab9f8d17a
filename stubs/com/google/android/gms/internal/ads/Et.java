// Stand-in for androidx AlertDialog.Builder: builds a framework alert dialog from its DialogParams `s`.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import e.DialogParams;
import e.SupportAlertDialog;

public final class Et {
    public final Object s;
    CharSequence title;
    CharSequence positiveText;
    DialogInterface.OnClickListener positive;

    public Et(Context context) {
        DialogParams params = new DialogParams();
        params.context = context;
        s = params;
    }

    public Et q(int titleRes) {
        return r(((DialogParams) s).context.getText(titleRes));
    }

    public Et r(CharSequence title) {
        this.title = title;
        return this;
    }

    public Et p(int textRes, DialogInterface.OnClickListener listener) {
        positiveText = ((DialogParams) s).context.getText(textRes);
        positive = listener;
        return this;
    }

    public SupportAlertDialog l() {
        DialogParams params = (DialogParams) s;
        SupportAlertDialog dialog = new SupportAlertDialog();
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

    public SupportAlertDialog s() {
        SupportAlertDialog dialog = l();
        dialog.show();
        return dialog;
    }

    /** Listeners get the wrapper as their dialog, as the app's listeners expect. */
    static DialogInterface.OnClickListener forward(DialogInterface.OnClickListener listener, SupportAlertDialog dialog) {
        return listener == null ? null : (d, which) -> listener.onClick(dialog, which);
    }
}

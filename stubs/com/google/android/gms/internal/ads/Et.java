// Stand-in for androidx AlertDialog.Builder: builds a framework alert dialog from its DialogParams `s`.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import e.DialogParams;
import e.k_2;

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

    public k_2 l() {
        DialogParams params = (DialogParams) s;
        k_2 dialog = new k_2();
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context)
                .setTitle(title).setMessage(params.message).setCancelable(params.cancelable).setView(params.p);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, forward(positive, dialog));
        }
        if (params.i != null) {
            builder.setNegativeButton(params.i, forward(params.j, dialog));
        }
        if (params.m != null) {
            if (params.s) {
                builder.setSingleChoiceItems(params.m, params.t, forward(params.o, dialog));
            } else {
                builder.setItems(params.m, forward(params.o, dialog));
            }
        }
        dialog.dialog = builder.create();
        return dialog;
    }

    public k_2 s() {
        k_2 dialog = l();
        dialog.show();
        return dialog;
    }

    /** Listeners get the wrapper as their dialog, as the app's listeners expect. */
    static DialogInterface.OnClickListener forward(DialogInterface.OnClickListener listener, k_2 dialog) {
        return listener == null ? null : (d, which) -> listener.onClick(dialog, which);
    }
}

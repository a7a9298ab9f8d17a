/*
 * Button listener whose kinds 0 and 1 do nothing and leave closing to the dialog itself, while any
 * other kind calls dismiss explicitly.
 */
package app.bluetooth2;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener
{
    public final int kind;

    public DialogDismissListener(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (kind)
        {
            case 0:
            {
                return;
            }

            case 1:
            {
                return;
            }

            default:
            {
                dialog.dismiss();
            }
        }
    }
}

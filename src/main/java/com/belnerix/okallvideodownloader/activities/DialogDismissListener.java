package com.belnerix.okallvideodownloader.activities;

import android.content.DialogInterface;

/**
 * A dialog button that dismisses its dialog; kind tells the screens' buttons apart.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    /**
     * Every kind does the same thing: the dialog closes, whichever button was pressed.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

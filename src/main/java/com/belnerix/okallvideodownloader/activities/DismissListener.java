/*
 * Forwards a dialog's dismissal to the static handler of the screen that showed it. Kind 0 means
 * the older main activity and any other value the new-UI main activity, and the owner must be of
 * that class.
 */
package com.belnerix.okallvideodownloader.activities;

import android.content.DialogInterface;

import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

import app.dispatch2.ActivityHost;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final ActivityHost owner;

    public DismissListener(ActivityHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (kind != 0) {
            MainActivityNewUi.onDialogDismissed((MainActivityNewUi) owner, dialog);
        } else {
            MainActivity.onDialogDismissed((MainActivity) owner, dialog);
        }
    }
}

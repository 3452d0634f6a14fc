/*
 * Relays taps from a dialog's buttons to the clipboard handlers on MainActivityNewUi. One listener
 * is built per button, sharing the same dialog, activity and link.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

/**
 * Kind 0 calls the primary handler, 1 the secondary, and any other value the tertiary; the dialog,
 * activity and link are passed through unchanged.
 */
public final class DialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    private final int kind;
    final MainActivityNewUi ui;
    final String link;

    /**
     * Always builds the kind 0 listener, so a tap goes to onClipboardDownloadClick.
     */
    public DialogClickListener(Dialog clipDialog, String link, MainActivityNewUi mainActivityNewUi) {

        this.kind = 0;
        this.dialog = clipDialog;
        this.link = link;
        this.ui = mainActivityNewUi;
    }

    /**
     * Takes its arguments in a different order from the three-argument constructor. Kind 1 routes
     * to onClipboardCancelClick and any other value to onClipboardEditClick.
     */
    public DialogClickListener(Dialog clipDialog, MainActivityNewUi mainActivityNewUi, String link, int i) {
        this.kind = i;
        this.dialog = clipDialog;
        this.ui = mainActivityNewUi;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivityNewUi.onClipboardDownloadClick(this.dialog, this.ui, this.link, view);
                return;
            case 1:
                MainActivityNewUi.onClipboardCancelClick(this.dialog, this.ui, this.link, view);
                return;
            default:
                MainActivityNewUi.onClipboardEditClick(this.dialog, this.ui, this.link, view);
                return;
        }
    }
}

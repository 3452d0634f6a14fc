package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

/**
 * Kind 0 calls the primary handler, 1 the secondary, and any other value the tertiary; the dialog,
 * activity and string are passed through unchanged.
 */
public final class DialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    private final int kind;
    final MainActivityNewUi ui;
    final String str;

    public DialogClickListener(Dialog dialog2, String str2, MainActivityNewUi mainActivityNewUi) {

        this.kind = 0;
        this.dialog = dialog2;
        this.str = str2;
        this.ui = mainActivityNewUi;
    }

    public DialogClickListener(Dialog dialog2, MainActivityNewUi mainActivityNewUi, String str2, int i) {
        this.kind = i;
        this.dialog = dialog2;
        this.ui = mainActivityNewUi;
        this.str = str2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivityNewUi.onClipboardDownloadClick(this.dialog, this.ui, this.str, view);
                return;
            case 1:
                MainActivityNewUi.onClipboardCancelClick(this.dialog, this.ui, this.str, view);
                return;
            default:
                MainActivityNewUi.onClipboardEditClick(this.dialog, this.ui, this.str, view);
                return;
        }
    }
}

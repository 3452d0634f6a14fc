package app.dialog;

/** What a confirm dialog of the download page does when confirmed. */
public interface DialogAction {
    /**
     * The work of the dialog's confirm button, run on confirmation.
     */
    void perform();
}

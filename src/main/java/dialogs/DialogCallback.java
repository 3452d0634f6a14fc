package dialogs;

/** Told how a confirm dialog of the stories page ended. */
public interface DialogCallback {
    /**
     * Gets only the outcome; no other state of the dialog is passed.
     */
    void onDialogResult(boolean confirmed);
}

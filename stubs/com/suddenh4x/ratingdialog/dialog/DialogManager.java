// Stand-in for com.suddenh4x.ratingdialog.dialog.DialogManager (awesome-app-rating, served by no registry here):
// the stars last chosen in the rating dialog (-1 before any).
package com.suddenh4x.ratingdialog.dialog;

public final class DialogManager {
    public static float rating = -1f;

    private DialogManager() {
    }
}

/*
 * Forwards clicks inside dialogs of MainActivityNewUi, mostly its menu, to static handlers that
 * receive the dialog, the activity and the clicked view. Each instance is built with one action
 * id, and the switch in onClick picks the handler from it.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

/**
 * Click listener for views of dialogs shown by {@link MainActivityNewUi}.
 */
public final class MainDialogClickListener implements View.OnClickListener {

    public final int actionId;
    public final Dialog dialog;
    public final MainActivityNewUi activity;

    /**
     * Holds the dialog and activity for the handlers; neither is checked for null here.
     */
    public MainDialogClickListener(MainActivityNewUi activity, Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.dialog = dialog;

    }

    /**
     * Shorthand constructor, with the arguments in reversed order, that fixes the id at 9; 9 has
     * no case, so these listeners take the default exit handler.
     */
    public MainDialogClickListener(Dialog dialog, MainActivityNewUi activity) {
        this.actionId = 9;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (actionId) {
            case 0:
                MainActivityNewUi.onLinkDialogLoginClick(dialog, activity, view);
                return;
            case 1:
                MainActivityNewUi.onMenuShareClick(dialog, activity, view);
                return;
            case 2:
                MainActivityNewUi.onMenuLanguageClick(dialog, activity, view);
                return;
            case 3:
                MainActivityNewUi.onMenuLogoutClick(dialog, activity, view);
                return;
            case 4:
                MainActivityNewUi.onMenuStorageClick(dialog, activity, view);
                return;
            case 5:
                MainActivityNewUi.onMenuNotificationsClick(dialog, activity, view);
                return;
            case 6:
                MainActivityNewUi.onMenuUpdateClick(dialog, activity, view);
                return;
            case 7:
                MainActivityNewUi.onMenuRemoveAdsClick(dialog,   activity,view);
                return;
            case 8:
                MainActivityNewUi.onMenuRateClick(dialog, activity, view);
                return;
            // Reached by id 9 and by any other value outside 0 to 8.
            default:
                MainActivityNewUi.onMenuExitClick(dialog, activity, view);
        }
    }
}

/*
 * Routes clicks on MainActivityNewUi's views to its static handlers, so one listener class serves
 * many views, each built with its own action id. The id is fixed at construction, and onClick
 * switches on it and passes the activity and the clicked view on.
 */
package app.callbacks;

import android.view.View;

import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

/**
 * View click listener for {@link MainActivityNewUi}.
 */
public final class MainActivityClickListener implements View.OnClickListener {

    public final int actionId;
    public final MainActivityNewUi activity;

    public MainActivityClickListener(MainActivityNewUi activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // Ids 0 to 8 map to one handler each; every other value, for example 9 or -1, reaches the
        // WhatsApp icon handler, so a new action needs its own case before default.
        switch (actionId) {
            case 0:
                MainActivityNewUi.onPasteLinkCardClick(activity, view);
                return;
            case 1:
                MainActivityNewUi.onWhatsappCardClick(activity, view);
                return;
            case 2:
                MainActivityNewUi.onGalleryClick(activity, view);
                return;
            case 3:
                MainActivityNewUi.onSupportedAppsClick(activity, view);
                return;
            case 4:
                MainActivityNewUi.onSettingsClick(activity, view);
                return;
            case 5:
                MainActivityNewUi.onRemoveAdsClick(activity, view);
                return;
            case 6:
                MainActivityNewUi.onInstagramLoginClick(activity, view);
                return;
            case 7:
                MainActivityNewUi.onBulkDownloaderClick(activity, view);
                return;
            case 8:
                MainActivityNewUi.onMenuClick(activity, view);
                return;
            default:
                MainActivityNewUi.onWhatsappIconClick(activity, view);
        }
    }
}

package app.callbacks;

import android.view.View;

import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

/**
 * View click listener for {@link MainActivityNewUi}.
 */
public final class MainActivityClickListener implements View.OnClickListener {

    public final int actionId;
    public final MainActivityNewUi activity;

    /**
     * The id is fixed per instance, so separate listeners are created for each view action.
     */
    public MainActivityClickListener(MainActivityNewUi activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // Ids 0 to 8 map one-to-one to the first through ninth handlers; any other id, negative or
        // above 8, reaches the tenth handler.
        switch (actionId) {
            case 0:
                MainActivityNewUi.onFirstViewClick(activity, view);
                return;
            case 1:
                MainActivityNewUi.onSecondViewClick(activity, view);
                return;
            case 2:
                MainActivityNewUi.onThirdViewClick(activity, view);
                return;
            case 3:
                MainActivityNewUi.onFourthViewClick(activity, view);
                return;
            case 4:
                MainActivityNewUi.onFifthViewClick(activity, view);
                return;
            case 5:
                MainActivityNewUi.onSixthViewClick(activity, view);
                return;
            case 6:
                MainActivityNewUi.onSeventhViewClick(activity, view);
                return;
            case 7:
                MainActivityNewUi.onEighthViewClick(activity, view);
                return;
            case 8:
                MainActivityNewUi.onNinthViewClick(activity, view);
                return;
            default:
                MainActivityNewUi.onTenthViewClick(activity, view);
        }
    }
}

package app.ui;

import android.app.Activity;

import app.dispatch2.ActivityHost;
import app.items.ItemType;

public final class ActivityItemType extends ItemType {
    public final Activity activity;

    public ActivityItemType(ActivityHost activityHost) {
        this.activity = activityHost;
    }

    @Override // app.items.ItemType
    public final int getViewType() {
        // Fixed view type 2 marks this row kind for the adapter.
        return 2;
    }
}

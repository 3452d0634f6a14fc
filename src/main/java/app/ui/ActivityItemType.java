package app.ui;

import android.app.Activity;

import app.dispatch2.ActivityHost;
import com.smarteist.autoimageslider.SliderViewAdapter;

public final class ActivityItemType extends SliderViewAdapter {
    public final Activity activity;

    public ActivityItemType(ActivityHost activityHost) {
        this.activity = activityHost;
    }

    @Override // com.smarteist.autoimageslider.SliderViewAdapter
    public final int getCount() {
        // The slider has two pages.
        return 2;
    }
}

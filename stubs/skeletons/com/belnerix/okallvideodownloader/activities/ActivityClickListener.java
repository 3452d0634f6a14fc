// SKELETON (owner: issue 12) - replace with the owner's class (src/main/java/com/belnerix/okallvideodownloader/activities/ActivityClickListener.java); delete this file then
package com.belnerix.okallvideodownloader.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Action 5 (subscription screen: close) only. */
public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActivityClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (action == 5) {
            Activity activity = (SubscriptionActivity) target;
            activity.setResult(0, new Intent());
            activity.finish();
        }
    }
}

/*
 * Routes a click to one of MainActivity's static handlers, passing both the stored activity and
 * the clicked view, so one class can be registered on several buttons with a different kind each.
 */
package com.belnerix.okallvideodownloader.activities;

import android.view.View;

/**
 * Maps kind to a MainActivity handler: 0 to onSubscriptionClick, 1 to onExitClick, and any other value
 * to onRateClick.
 */
public final class MainActivityClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a given instance always calls the same handler.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity.onSubscriptionClick(this.activity, view);
                return;
            case 1:
                MainActivity.onExitClick(this.activity, view);
                return;
            default:
                MainActivity.onRateClick(this.activity, view);
                return;
        }
    }
}

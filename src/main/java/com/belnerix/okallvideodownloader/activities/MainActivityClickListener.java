package com.belnerix.okallvideodownloader.activities;

import android.view.View;

/**
 * Maps kind to a MainActivity handler: 0 to onFirstClick, 1 to onSecondClick, and any other value
 * to onThirdClick.
 */
public final class MainActivityClickListener implements View.OnClickListener {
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
                MainActivity.onFirstClick(this.activity, view);
                return;
            case 1:
                MainActivity.onSecondClick(this.activity, view);
                return;
            default:
                MainActivity.onThirdClick(this.activity, view);
                return;
        }
    }
}

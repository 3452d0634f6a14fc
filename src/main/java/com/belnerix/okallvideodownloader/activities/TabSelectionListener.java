/*
 * Reacts only to page selection and ignores scroll events. With kind 0 it stores the selected
 * index in FullViewArrayActivity.position and prints it. Otherwise it highlights the matching
 * bottom bar item of InstagramFollowersList, so the host must be of the type its kind expects.
 */
package com.belnerix.okallvideodownloader.activities;

import app.dispatch2.ActivityHost;
import pager.PageChangeCallback;

public final class TabSelectionListener implements PageChangeCallback {
    public final int kind;
    public final ActivityHost host;

    public TabSelectionListener(ActivityHost activityHost, int kind) {
        this.kind = kind;
        this.host = activityHost;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset) {
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 0:
                FullViewArrayActivity fullViewArrayActivity = (FullViewArrayActivity) this.host;
                fullViewArrayActivity.position = position;
                System.out.println("Current position==" + fullViewArrayActivity.position);
                break;
            default:
                ((InstagramFollowersList) this.host).binding.bottomBar.setItemActiveIndex(position);
                break;
        }
    }
}

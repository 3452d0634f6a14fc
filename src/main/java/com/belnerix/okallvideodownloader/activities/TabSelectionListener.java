package com.belnerix.okallvideodownloader.activities;

import app.dispatch2.ActivityHost;
import pager.PageChangeCallback;

import me.ibrahimsn.lib.SmoothBottomBar;

/**
 * Kind 0 expects a FullViewArrayActivity host and any other kind an InstagramFollowersList host. A
 * mismatch throws ClassCastException on the first page change.
 */
public final class TabSelectionListener implements PageChangeCallback {
    public final int kind;
    public final ActivityHost host;

    public TabSelectionListener(ActivityHost activityHost, int i) {
        this.kind = i;
        this.host = activityHost;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f) {
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.kind) {
            case 0:
                FullViewArrayActivity fullViewArrayActivity = (FullViewArrayActivity) this.host;
                fullViewArrayActivity.position = i;
                System.out.println("Current position==" + fullViewArrayActivity.position);
                break;
            // Keeps the bottom bar's active item in step with the page index that was swiped to.
            default:
                ((SmoothBottomBar) ((InstagramFollowersList) this.host).bottomBarHolder.bottomBar).setItemActiveIndex(i);
                break;
        }
    }
}

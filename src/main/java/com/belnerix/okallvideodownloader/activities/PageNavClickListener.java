/*
 * Moves the full-view pager one page forward or back when a navigation control is clicked. It
 * reads the current page from the activity's binding and the media count from its list.
 */
package com.belnerix.okallvideodownloader.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class PageNavClickListener implements View.OnClickListener {
    public final int direction;
    public final FullViewArrayActivity activity;

    public PageNavClickListener(FullViewArrayActivity fullViewArrayActivity, int direction) {
        this.direction = direction;
        this.activity = fullViewArrayActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 moves to the next page, anything else to the previous one.
        if (direction != 0) {
            if (((ViewPager) activity.binding.viewPager).getCurrentItem() >= 0) {
                ViewPager pager = (ViewPager) activity.binding.viewPager;
                // Steps back by one; from page 3 the target becomes 2.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
            }

        } else if (((ViewPager) activity.binding.viewPager).getCurrentItem() <= activity.mediaList.size()) {
            ViewPager pager = (ViewPager) activity.binding.viewPager;
            // Forward steps are taken while the current item is at most the list size; from page 3
            // of 5 the target becomes 4.
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
    }
}

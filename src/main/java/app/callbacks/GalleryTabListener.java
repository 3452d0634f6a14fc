/*
 * Forwards each tab selection to the gallery activity's view pager so the pager shows the matching
 * page; unselect and reselect events are ignored.
 */
package app.callbacks;

import com.google.android.material.tabs.TabLayout;
import com.belnerix.okallvideodownloader.activities.newUi.GalleryActivityNewUi;

/**
 * Keeps the gallery's view pager in sync with tab taps.
 */
public final class GalleryTabListener implements TabLayout.OnTabSelectedListener {

    public final GalleryActivityNewUi activity;

    public GalleryTabListener(GalleryActivityNewUi activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position is used directly as the pager index, so tabs and pages must share the
        // same order.
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // no-op
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // no-op
    }
}

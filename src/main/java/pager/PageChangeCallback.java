package pager;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager's page listener whose scroll callback takes no pixel offset.
 */
public interface PageChangeCallback extends ViewPager.OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pixel offset is dropped; positionOffset is the fraction in [0, 1).
        onPageScrolled(position, positionOffset);
    }
}

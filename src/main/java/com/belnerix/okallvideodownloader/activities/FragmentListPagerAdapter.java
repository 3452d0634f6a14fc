/*
 * Feeds ViewPager2 from fragment instances collected through addFragment. Each page position
 * returns the stored fragment at that index, and the page count is the size of that list.
 */
package com.belnerix.okallvideodownloader.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FragmentListPagerAdapter extends FragmentStateAdapter {
    public final ArrayList fragmentList = new ArrayList();
    /**
     * Filled in step with fragmentList by addFragment, so index i names fragment i. Nothing in
     * this class reads it.
     */
    public final ArrayList titleList = new ArrayList();

    public FragmentListPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public final void addFragment(Fragment fragment, String name) {
        this.fragmentList.add(fragment);
        this.titleList.add(name);
    }

    @Override
    public final Fragment createFragment(int position) {
        Object fragment;
        ArrayList fragments = this.fragmentList;

        // Both branches read the list at the given position, so page 2 returns the third fragment
        // added.
        if (position == 0) {
            fragment = fragments.get(0);
        } else {
            fragment = fragments.get(position);
        }

        return (Fragment) fragment;
    }

    @Override
    public final int getItemCount() {
        return this.fragmentList.size();
    }
}

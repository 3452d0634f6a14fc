/*
 * Builds the gallery pager from four fragments in a fixed order: 0 downloads, 1 saved statuses, 2
 * WhatsApp status saver, 3 audio. One tab is created per title in that same order. Swiping is off,
 * so only the tabs, through GalleryTabListener, change the page. The tab named by the "position"
 * extra is selected last.
 */
package com.belnerix.okallvideodownloader.activities.newUi;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.FragmentListPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import app.callbacks.GalleryTabListener;
import app.dispatch2.ActivityHost;
import app.download.AudioGalleryFragment;
import app.download.StatusSaverGalleryFragment;
import app.downloader.DownloadFragment;
import app.downloader.StatusFragment;

/**
 * The gallery: tabs for the downloaded files, the saved statuses, the WhatsApp status saver and
 * the saved audio; the "position" extra picks the first tab shown (the WhatsApp card opens 2).
 */
public class GalleryActivityNewUi extends ActivityHost {
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public FragmentListPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_new_ui);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        // The adapter is tied to this activity's fragment manager and lifecycle.
        adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), getLifecycle());
        // The order in which fragments are added fixes their indexes. MainActivityNewUi opens the
        // status saver with position 2, which relies on StatusFragment being added third.
        adapter.addFragment(new DownloadFragment(), getString(R.string.tab_downloads));
        adapter.addFragment(new StatusSaverGalleryFragment(), getString(R.string.tab_statuses));
        adapter.addFragment(new StatusFragment(), getString(R.string.whatsapp));
        adapter.addFragment(new AudioGalleryFragment(), getString(R.string.tab_audios));
        viewPager.setAdapter(adapter);
        // With user input disabled, the pager never moves by swiping.
        viewPager.setUserInputEnabled(false);
        // Tabs are created from titleList in the order the fragments were added, so tab i always
        // matches page i.
        for (Object title : adapter.titleList) {
            tabLayout.addTab(tabLayout.newTab().setText((String) title));
        }
        // The listener is registered before the selection, so the selection from the extra reaches
        // it. With the default 0, addTab has already selected the first tab, so select() reports a
        // reselection.
        tabLayout.addOnTabSelectedListener(new GalleryTabListener(this));
        // The extra must be from 0 to 3, the indexes of the four tabs.
        tabLayout.getTabAt(getIntent().getIntExtra("position", 0)).select();
    }
}

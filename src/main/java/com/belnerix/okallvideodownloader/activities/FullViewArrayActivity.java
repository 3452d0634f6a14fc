/*
 * Reads an image list and a start index from the intent and shows them in a ViewPager backed by
 * ImagePagerAdapter. The two arrow buttons share PageNavClickListener, told apart by kind 0 for
 * next and 1 for previous.
 */
package com.belnerix.okallvideodownloader.activities;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belnerix.okallvideodownloader.R;

import java.util.ArrayList;

import app.dispatch2.ActivityHost;
import app.ui.ImagePagerAdapter;

/**
 * Swipes through the gallery's images ("imagesList", starting at "pos") with previous / next
 * arrows.
 */
public class FullViewArrayActivity extends ActivityHost {
    public Binding binding;
    /**
     * Raw list handed as is to the pager adapter; it is null when the "imagesList" extra is
     * absent.
     */
    public ArrayList mediaList;
    /**
     * Start index, 0 when "pos" is missing.
     */
    public int position;

    /** Views of activity_full_view_array. */
    public static final class Binding {
        public View viewPager;
        public View nextButton;
        public View prevButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view_array);
        binding = new Binding();
        binding.viewPager = findViewById(R.id.viewPager);
        binding.nextButton = findViewById(R.id.btnNext);
        binding.prevButton = findViewById(R.id.btnPrev);
        mediaList = (ArrayList) getIntent().getSerializableExtra("imagesList");
        position = getIntent().getIntExtra("pos", 0);
        ViewPager viewPager = (ViewPager) binding.viewPager;
        viewPager.setAdapter(new ImagePagerAdapter(this, mediaList));
        // Done after setAdapter, so the index refers to the adapter's pages.
        viewPager.setCurrentItem(position);
        binding.nextButton.setOnClickListener(new PageNavClickListener(this, 0));
        binding.prevButton.setOnClickListener(new PageNavClickListener(this, 1));
    }
}

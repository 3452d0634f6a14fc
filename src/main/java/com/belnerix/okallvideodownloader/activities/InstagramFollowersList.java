/*
 * Shows a two-page ViewPager, followers and following, for the user named in the intent. Both
 * pages receive the same "userId" argument. The bottom bar moves the pager through its item
 * listener. Page changes go to TabSelectionListener kind 1. The start page comes from "position"
 * and is applied to both pager and bar.
 */
package com.belnerix.okallvideodownloader.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.databinding.FollowersListBinding;
import app.dispatch2.ActivityHost;
import app.instagram.FollowersFragment;
import app.instagram.FollowingFragment;

/**
 * The followers and the following of a user (extras "userId", "username"; "position" picks the
 * first page), one page each, switched by the bottom bar or by swiping.
 */
public class InstagramFollowersList extends ActivityHost {
    public FollowersListBinding binding;
    /**
     * Index 0 is followers and 1 following. getItem returns these same instances rather than new
     * ones.
     */
    public final Fragment[] pages = {new FollowersFragment(), new FollowingFragment()};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FollowersListBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        setTitle(getIntent().getStringExtra("username"));
        // A single Bundle is shared by both pages, so each fragment reads the same userId.
        Bundle args = new Bundle();
        args.putString("userId", getIntent().getStringExtra("userId"));
        for (Fragment page : pages) {
            page.setArguments(args);
        }
        // With this behavior only the visible page reaches the resumed state; the other stays
        // started.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        binding.viewPager.addOnPageChangeListener(new TabSelectionListener(this, 1));
        binding.bottomBar.setOnItemSelectedListener(position -> {
            binding.viewPager.setCurrentItem(position);
            return true;
        });
        int position = getIntent().getIntExtra("position", 0);
        binding.viewPager.setCurrentItem(position);
        // Set by hand because the pager's listener is added before this call and its effect on the
        // bar isn't shown here.
        binding.bottomBar.setItemActiveIndex(position);
    }
}

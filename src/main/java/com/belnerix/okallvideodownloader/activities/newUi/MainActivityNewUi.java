package com.belnerix.okallvideodownloader.activities.newUi;

import android.os.Bundle;

import app.databinding.MainNewDesignBinding;
import app.dispatch2.ActivityHost;

/**
 * The new main screen: cards and buttons that open each feature.
 */
public class MainActivityNewUi extends ActivityHost {
    public MainNewDesignBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainNewDesignBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
    }
}

package com.belnerix.okallvideodownloader.activities;

import android.os.Bundle;

import app.databinding.MainActivityBinding;
import app.dispatch2.ActivityHost;

/**
 * The old main screen: banner slider, bottom bar and a pager of pages.
 */
public class MainActivity extends ActivityHost {
    public MainActivityBinding binding;
    // SKELETON members (owner: issue 9), used by BillingCallback
    public com.android.billingclient.api.BillingClient billingClient;

    public void loadAllSubscribePackage() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.rootBar);
    }
}

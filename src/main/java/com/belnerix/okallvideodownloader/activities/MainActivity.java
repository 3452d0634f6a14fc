package com.belnerix.okallvideodownloader.activities;

import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import app.ads.AdsManager;
import app.ads.AnalyticsLogger;
import app.databinding.MainActivityBinding;
import app.dispatch2.ActivityHost;
import utils.DownloadUtils;

/**
 * The old main screen: banner slider, bottom bar and a pager of pages.
 */
public class MainActivity extends ActivityHost {
    public MainActivityBinding binding;
    // SKELETON members (owner: issue 9) - what BillingCallback 1 and MainActivityCallback 5 call
    public BillingClient billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.rootBar);
    }

    public void loadAllSubscribePackage() {
    }

    public void handlesAlreadyPurchased(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            DownloadUtils.isPurchased = true;
            AdsManager.removeAds();
            new AnalyticsLogger(this).logEvent("ppp");
        }
    }
}

package com.belnerix.okallvideodownloader.activities;

import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.ump.FormError;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;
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

    // SKELETON (owner: issue 9) - the members below are what issue 8's files call; replace with the owner's
    public static void onDialogDismissed(MainActivity activity, DialogInterface dialog) {
    }

    public static void handleListResult(ExplainScope result, List list) {
    }

    public static void onConsentInfoUpdateFailed(FormError error) {
    }

    public static void onConsentFormLoadFailed(FormError error) {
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

package com.belnerix.okallvideodownloader.activities;

import android.widget.Button;

import app.dispatch2.ActivityHost;

/**
 * The coins screen: coin packs to buy and ads to watch for coins.
 */
public class CoinsConsumableItemsActivity extends ActivityHost {
    public Button interstitialButton;
    public Button videoButton;
    // SKELETON members (owner: issue 15), used by BillingCallback
    public String logTag = "CoinsConsumableItems";
    public com.android.billingclient.api.BillingClient billingClient;
}

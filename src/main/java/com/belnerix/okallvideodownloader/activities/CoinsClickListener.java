package com.belnerix.okallvideodownloader.activities;

import android.view.View;

import app.ads.AdsManager;
import com.android.billingclient.api.ProductDetails;

/**
 * Kinds 0 and 1 buy the first and second entries of items. items must hold at least two elements,
 * or get() throws IndexOutOfBoundsException.
 */
public final class CoinsClickListener implements View.OnClickListener {
    public final int kind;
    public final CoinsConsumableItemsActivity activity;

    public CoinsClickListener(CoinsConsumableItemsActivity coinsConsumableItemsActivity, int kind) {
        this.kind = kind;
        this.activity = coinsConsumableItemsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CoinsConsumableItemsActivity coinsConsumableItemsActivity = this.activity;
                coinsConsumableItemsActivity.purchaseItem((ProductDetails) coinsConsumableItemsActivity.items.get(0));
                return;
            case 1:
                CoinsConsumableItemsActivity coinsConsumableItemsActivity2 = this.activity;
                coinsConsumableItemsActivity2.purchaseItem((ProductDetails) coinsConsumableItemsActivity2.items.get(1));
                return;
            case 2:
                CoinsConsumableItemsActivity coinsConsumableItemsActivity3 = this.activity;
                // getClass() throws NullPointerException if the activity is null, before the
                // interstitial is requested. AdCallback of kind 1 receives the outcome.
                coinsConsumableItemsActivity3.getClass();
                AdsManager.showInterstitialAd(this.activity, new AdCallback(this.activity, 1));
                return;
            default:
                CoinsConsumableItemsActivity coinsConsumableItemsActivity4 = this.activity;
                coinsConsumableItemsActivity4.getClass();
                // The rewarded ad reports to PurchaseCallback instead of AdCallback.
                AdsManager.showRewardedAd(this.activity, new PurchaseCallback(this.activity));
                return;
        }
    }
}

/*
 * One listener class serves four buttons of CoinsConsumableItemsActivity, chosen by kind. Kinds 0
 * and 1 buy the first and second entries of the activity's items list through purchaseItem. Kind 2
 * shows an interstitial ad with an AdCallback, and any other kind shows a rewarded ad with a
 * PurchaseCallback.
 */
package com.belnerix.okallvideodownloader.activities;

import android.view.View;

import app.ads.AdsManager;
import com.android.billingclient.api.ProductDetails;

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
                // items must already hold at least two ProductDetails entries, or get throws
                // IndexOutOfBoundsException when the button is clicked.
                activity.purchaseItem((ProductDetails) activity.items.get(0));
                return;
            case 1:
                activity.purchaseItem((ProductDetails) activity.items.get(1));
                return;
            case 2:
                this.activity.getClass();
                AdsManager.showInterstitialAd(this.activity, new AdCallback(this.activity, 1));
                return;
            default:
                this.activity.getClass();
                AdsManager.showRewardedAd(this.activity, new PurchaseCallback(this.activity));
                return;
        }
    }
}

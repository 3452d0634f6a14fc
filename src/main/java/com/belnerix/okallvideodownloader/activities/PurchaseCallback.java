package com.belnerix.okallvideodownloader.activities;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.List;

import app.dispatch2.DispatchRunnable;

/**
 * The coins screen's billing and reward answers: the coin packs listed (DispatchRunnable kind 13),
 * a coin-pack purchase, and the coins a rewarded ad earns.
 */
public final class PurchaseCallback implements ProductDetailsResponseListener, PurchasesUpdatedListener,
        OnUserEarnedRewardListener {
    public final CoinsConsumableItemsActivity activity;

    public PurchaseCallback(CoinsConsumableItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List list) {
        // With fewer than two products nothing is shown. The kind-13 step is posted to the UI
        // thread.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list.size() >= 2) {
            activity.runOnUiThread(new DispatchRunnable(13, activity, list));
        }
    }

    /** A bought pack adds its coins (100 or 500, as its product id says); anything else shows why not. */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // The pack size is read from the purchase JSON: if it contains the coins_500
                    // string the pack gives 500 coins, any other bought pack 100. Pending
                    // purchases add nothing.
                    activity.addCoins(purchase.getOriginalJson().contains(activity.getString(com.belnerix.okallvideodownloader.R.string.coins_500)) ? 500 : 100);
                }
            }
        } else {
            // Any non-OK code, a user cancel included, and an OK with a null list all end here.
            activity.showPurchaseError(billingResult);
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The coins are added first, then the cooldown starts.
        activity.addCoins(CoinsConsumableItemsActivity.VIDEO_COINS);
        activity.startCooldown();
    }
}

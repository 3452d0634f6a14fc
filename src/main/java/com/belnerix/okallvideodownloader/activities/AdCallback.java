package com.belnerix.okallvideodownloader.activities;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdsManager;

/**
 * Full-screen ad callbacks of the coins screen. Kind 1 (interstitial): when it is closed the coins
 * are added and the cooldown starts. Kind 0 (rewarded; coins come from PurchaseCallback): when it
 * is closed the next rewarded ad is loaded.
 */
public final class AdCallback extends FullScreenContentCallback {
    public final CoinsConsumableItemsActivity activity;
    public final int kind;

    public AdCallback(CoinsConsumableItemsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 1:
                // Only the interstitial pays when it closes. Rewarded coins are paid elsewhere, so
                // closing that ad adds none.
                activity.addCoins(CoinsConsumableItemsActivity.INTERSTITIAL_COINS);
                activity.startCooldown();
                return;
            default:
                // Cleared first so the used ad is not shown again. The next ad gets a fresh kind 0
                // callback.
                AdsManager.rewardedAd = null;
                AdsManager.loadRewardedAd(activity, new AdCallback(activity, 0));
                return;
        }
    }
}

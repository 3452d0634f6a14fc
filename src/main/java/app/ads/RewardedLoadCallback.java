/*
 * Load callback for rewarded ads that publishes its result in AdsManager.rewardedAd: a loaded ad
 * replaces it and gets the full-screen callback given at construction, and a failure sets it to
 * null so showRewardedAd reports not ready.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final FullScreenContentCallback callback;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("TAG", loadAdError.getMessage());
        AdsManager.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        AdsManager.rewardedAd = rewardedAd;
        Log.d("TAG", "Ad was loaded.");
        AdsManager.rewardedAd.setFullScreenContentCallback(this.callback);
    }

    public RewardedLoadCallback(FullScreenContentCallback fullScreenContentCallback) {
        super();
        this.callback = fullScreenContentCallback;
    }
}

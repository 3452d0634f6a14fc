/*
 * Keeps the shared AdsManager.interstitialAd field in step with each load attempt, so code that
 * shows ads finds either a ready ad or null.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Puts the loaded interstitial into the shared AdsManager field.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdLoaded(InterstitialAd ad) {
        AdsManager.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("TAG", loadAdError.getMessage());
        // A failed load leaves null, so nothing stale is shown.
        AdsManager.interstitialAd = null;
    }
}

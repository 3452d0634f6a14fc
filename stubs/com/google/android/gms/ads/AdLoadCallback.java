// Stand-in for com.google.android.gms.ads.AdLoadCallback (Google Mobile Ads SDK, served by no registry here).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}

// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK, served by no registry here).
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

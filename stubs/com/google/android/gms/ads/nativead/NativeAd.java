// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK, served by no registry here).
// The placeholder native ad has a plain headline, body and call to action.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return "Ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

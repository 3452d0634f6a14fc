package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.belnerix.okallvideodownloader.R;

/**
 * AdsManager.loadNativeAd's listener (kind 6): puts the loaded native ad's view into the screen's
 * ad frame and shows the frame.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    public final Activity activity;
    public final FrameLayout frameLayout;

    public NativeAdLoadedListener(int kind, Activity activity, FrameLayout frameLayout) {
        this.kind = kind;
        this.activity = activity;
        this.frameLayout = frameLayout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // A finishing screen gets no ad, so nothing is inflated into a window that is closing.
        if (activity.isFinishing()) {
            return;
        }
        // The view is inflated without being attached, so the frame's old views can be removed
        // before it is added.
        View adView = activity.getLayoutInflater().inflate(R.layout.native_ad_placeholder, frameLayout, false);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        // The frame becomes visible only once an ad view is in place.
        frameLayout.setVisibility(View.VISIBLE);
    }
}

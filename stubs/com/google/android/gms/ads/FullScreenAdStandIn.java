// Part of the Google Mobile Ads SDK stand-in (no SDK class): what the full-screen ad stand-ins
// (interstitial, app open, rewarded) share. A show runs the callbacks on the main thread after
// show() returns, with the callback set by then, in the SDK's order; a second show fails.
// Each show is recorded (kind and unit id) for the start's report.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class FullScreenAdStandIn {
    private static final List<String> SHOWN = new ArrayList<>();
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    protected FullScreenAdStandIn(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The ads shown so far, each as its kind and unit id. */
    public static List<String> shown() {
        return SHOWN;
    }

    /** Shows the ad; reward (or null) runs between the impression and the dismissal. */
    protected void play(Runnable reward) {
        boolean reused = shown;
        shown = true;
        if (!reused) {
            SHOWN.add(getClass().getSimpleName() + " " + adUnitId);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback c = callback;
            if (reused) {
                if (c != null) {
                    c.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
                return;
            }
            if (c != null) {
                c.onAdShowedFullScreenContent();
                c.onAdImpression();
            }
            if (reward != null) {
                reward.run();
            }
            if (c != null) {
                c.onAdDismissedFullScreenContent();
            }
        });
    }
}

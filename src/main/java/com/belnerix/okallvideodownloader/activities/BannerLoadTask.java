/*
 * Loads a native ad on the AsyncTask background thread by passing the stored activity and frame
 * layout to AdsManager.loadNativeAd, then returns the shared VoidResult instance as the task's
 * result.
 */
package com.belnerix.okallvideodownloader.activities;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.FrameLayout;

import app.ads.AdsManager;
import util.VoidResult;

public final class BannerLoadTask extends AsyncTask {
    public final int kind;
    public final Activity activity;
    public final FrameLayout frameLayout;

    public BannerLoadTask(Activity activity, FrameLayout frameLayout, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.frameLayout = frameLayout;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        loadBanner((Void[]) params);
        return VoidResult.instance;
    }

    /**
     * The arguments are ignored; the ad is loaded only from the activity and container fixed at
     * construction.
     */
    public final void loadBanner(Void... params) {
        AdsManager.loadNativeAd(this.activity, this.frameLayout);
    }
}

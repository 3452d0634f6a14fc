package com.belnerix.okallvideodownloader.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.belnerix.okallvideodownloader.R;

import app.ads.AdsModeStore;
import app.ads.AppOpenLoadCallback;
import app.callbacks.AdFullScreenCallback;
import utils.DownloadUtils;

/**
 * App-open ads: one is loaded ahead and shown when the app comes to the foreground (its first
 * activity starts); after it is dismissed the next one is loaded. None once ads are removed.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd = false;

    public final Application application;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public int startedActivities = 0;

    public AppOpenManager(Application application) {
        this.application = application;
        // Registers at once so foreground starts are counted from the first activity; build one
        // per Application or every event is handled twice.
        application.registerActivityLifecycleCallbacks(this);
    }

    public static boolean adsRemoved(android.content.Context context) {
        // Ads count as removed after a purchase or when the stored ads mode is "ppp".
        return DownloadUtils.isPurchased || "ppp".equals(new AdsModeStore(context).getAdsMode());
    }

    public void fetchAd() {
        // A loaded ad is kept until shown, so a second load is skipped.
        if (appOpenAd != null || adsRemoved(application)) {
            return;
        }
        AppOpenAd.load(application, application.getString(R.string.AdmobAppOpen), new AdRequest.Builder().build(),
                new AppOpenLoadCallback(this));
    }

    public void showAdIfAvailable() {
        if (isShowingAd || adsRemoved(application)) {
            return;
        }
        // Nothing to show yet: start a load so a later foreground can use it.
        if (appOpenAd == null || currentActivity == null) {
            fetchAd();
            return;
        }
        // The callback handles dismissal, after which the next ad is loaded.
        appOpenAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 4));
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        startedActivities++;
        // Only the first started activity means the app came to the foreground; moving between
        // activities keeps the count above zero.
        if (startedActivities == 1) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Reaches zero when the last activity stops, so the next start shows an ad.
        startedActivities--;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the current activity itself dies, so a newer one is kept.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

package ads;

import android.app.Activity;

import app.ads.AdsManager;

/**
 * After an interstitial is closed: the shown ad is spent, so the next one is loaded.
 */
public final class InterstitialAdHelper {
    /**
     * The spent ad is cleared first, so it is never shown again. No reload happens when the screen
     * is gone or closing.
     */
    public static void afterAdDismissed(Activity activity) {
        AdsManager.interstitialAd = null;
        if (activity != null && !activity.isFinishing()) {
            AdsManager.loadInterstitialAd(activity);
        }
    }
}

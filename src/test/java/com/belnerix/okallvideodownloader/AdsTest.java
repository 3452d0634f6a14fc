package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.belnerix.okallvideodownloader.activities.CoinsConsumableItemsActivity;
import com.belnerix.okallvideodownloader.activities.MainActivity;
import com.belnerix.okallvideodownloader.activities.SubscriptionActivity;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;
import com.belnerix.okallvideodownloader.utils.AppOpenManager;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.AppState;
import app.ads.AdsManager;
import utils.DownloadUtils;

/** J23: the ads as AdsManager and the app-open manager place them, and none once the subscription is found. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** The ad state is static, so it outlives a test: each starts from none. */
    static void resetAds() {
        DownloadUtils.isPurchased = false;
        AdsManager.interstitialAd = null;
        AdsManager.rewardedAd = null;
        AdsManager.bannerAdView = null;
        AdsManager.bannerLoadCount = 0;
        AdsManager.interstitialShowCount = 0;
        AdsManager.bannerAdEnabled = true;
        AdsManager.interstitialAdEnabled = true;
        AdsManager.rewardedAdEnabled = true;
        AdsManager.nativeAdEnabled = true;
        AppOpenManager.isShowingAd = false;
    }

    @Before
    public void reset() {
        resetAds();
    }

    static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theNewMainScreenShowsTheBannerPlaceholder() {
        MainActivityNewUi activity = Robolectric.buildActivity(MainActivityNewUi.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View holder = activity.findViewById(R.id.fl_adplaceholder);
        assertEquals(View.VISIBLE, holder.getVisibility());
        assertTrue(showsText(holder, "Ad"));
    }

    @Test
    public void theNewMainScreenShowsNoBannerWithTheSubscription() throws Exception {
        BillingClient.recordTestPurchase(RuntimeEnvironment.getApplication(), "subs",
                new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":0}", "test"));
        MainActivityNewUi activity = Robolectric.buildActivity(MainActivityNewUi.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View holder = activity.findViewById(R.id.fl_adplaceholder);
        assertTrue(holder.getVisibility() != View.VISIBLE || !showsText(holder, "Ad"));
        assertTrue(DownloadUtils.isPurchased);
    }

    @Test
    public void theMainScreenSliderShowsBannerPlaceholders() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        AdsManager.initAdUnitIds(activity);
        AdsManager.setupSlider(activity, activity.binding.bannerSlider);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.bannerSlider.getVisibility());
        assertTrue(showsText(activity.binding.bannerSlider, "Ad"));
    }

    @Test
    public void theInterstitialShowsOnTheCoinsButtonAndItsCoinsFollow() {
        CoinsConsumableItemsActivity activity = Robolectric.buildActivity(CoinsConsumableItemsActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The code shows the interstitial on half of the clicks, picked at random.
        for (int i = 0; i < 60 && CoinsConsumableItemsActivity.getCoins(activity) == 0; i++) {
            activity.interstitialButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(5, CoinsConsumableItemsActivity.getCoins(activity));
        assertEquals(1, AdsManager.interstitialShowCount);
        assertFalse(activity.interstitialButton.isEnabled());
        assertNotNull(AdsManager.interstitialAd);
    }

    @Test
    public void anAppOpenAdShowsWhenTheAppReturnsToTheForeground() {
        ActivityController<MainActivityNewUi> controller = Robolectric.buildActivity(MainActivityNewUi.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd first = AppState.appOpenManager.appOpenAd;
        assertNotNull(first);

        controller.pause().stop();
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        // Shown and dismissed: the next one is loaded in its place.
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(AppState.appOpenManager.appOpenAd);
        assertNotSame(first, AppState.appOpenManager.appOpenAd);
    }

    @Test
    public void noAdsOnceTheSubscriptionIsFound() throws Exception {
        BillingClient.recordTestPurchase(RuntimeEnvironment.getApplication(), "subs",
                new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":0}", "test"));
        Robolectric.buildActivity(SubscriptionActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        AdsManager.initAdUnitIds(main);
        AdsManager.setupSlider(main, main.binding.bannerSlider);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.binding.bannerSlider.getVisibility());
        assertFalse(showsText(main.binding.bannerSlider, "Ad"));

        CoinsConsumableItemsActivity activity = Robolectric.buildActivity(CoinsConsumableItemsActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 20; i++) {
            activity.interstitialButton.performClick();
            activity.videoButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, AdsManager.interstitialShowCount);
        assertEquals(0, CoinsConsumableItemsActivity.getCoins(activity));
        assertTrue(activity.videoButton.isEnabled());
    }
}

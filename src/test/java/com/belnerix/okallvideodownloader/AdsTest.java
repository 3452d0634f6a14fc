/*
 * Robolectric tests of ad placement across the app's screens: the new main screen's native ad, the
 * old main screen's banner slider, interstitials after downloads and on the coins screen, the
 * app-open ad on return to the foreground, and no ads once a remove_ads subscription is recorded.
 * Ad and purchase state lives in static fields, so reset clears it before each test, and the
 * subscriber test calls resetAds again partway through. Tests drain the main looper after actions
 * because ad loads and callbacks are posted there.
 */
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
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;
import com.belnerix.okallvideodownloader.extraFeatures.videolivewallpaper.CinimaWallService;
import com.belnerix.okallvideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;
import com.belnerix.okallvideodownloader.utils.AppOpenManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.nio.file.Files;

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

import websites.WebSites;

/** The ads as AdsManager and the app-open manager place them, and none once the subscription is found. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** The ad state is static, so it outlives a test: each starts from none. */
    static void resetAds() {
        // A true left over from the subscriber test would hide every ad in the tests that follow.
        DownloadUtils.isPurchased = false;
        AdsManager.interstitialAd = null;
        AdsManager.rewardedAd = null;
        AdsManager.bannerAdView = null;
        AdsManager.admobInterstitialId = AdsManager.admobBannerId = null;
        // Counters go back to zero so each test can assert exact counts such as 1 or 0.
        AdsManager.bannerLoadCount = 0;
        AdsManager.interstitialShowCount = 0;
        // Every format is re-enabled so a test that turned one off cannot affect the next.
        AdsManager.bannerAdEnabled = true;
        AdsManager.interstitialAdEnabled = true;
        AdsManager.rewardedAdEnabled = true;
        AdsManager.nativeAdEnabled = true;
        AppOpenManager.isShowingAd = false;
    }

    @Before
    public void reset() throws Exception {
        // the coins screen asks the network time: the JVM's HTTPS is routed to the stand-in before its first call
        WebSites.start();
        resetAds();
    }

    /**
     * Depth-first walk of the view tree, stopping at the first TextView whose characters equal
     * text exactly. A view that is neither a TextView nor a ViewGroup gives false.
     */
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

    /** A link the app hands to its web-page reader (a screen it starts), so no request is sent. */
    static final String LINK = "https://fb.watch/abc/";

    /** The code shows an interstitial on half of the tries, picked at random. */
    static void tryUntilAnInterstitialShows(Runnable download) {
        // Stops at the first counted interstitial or after 60 tries. At one in two per try, 60
        // misses in a row has odds of 0.5^60, about 1 in 10^18. Idling before each try lets the
        // previous try's posted work finish.
        for (int i = 0; i < 60 && AdsManager.interstitialShowCount == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            download.run();
        }
        // A last idle lets the shown ad's posted callbacks run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static DownloadMainFragment downloadPage(MainActivity main) {
        // Takes the fragment from the pager adapter's list at PAGE_DOWNLOAD rather than from the
        // screen; the cast fails if that slot holds another page type.
        return (DownloadMainFragment) main.pagerAdapter.fragmentList.get(MainActivity.PAGE_DOWNLOAD);
    }

    @Test
    public void theNewMainScreenShowsTheNativeAdInItsAdFrame() {
        MainActivityNewUi activity = Robolectric.buildActivity(MainActivityNewUi.class).setup().visible().get();
        View holder = activity.findViewById(R.id.fl_adplaceholder);
        // The native ad counts as shown once a TextView reading exactly "Ad" appears inside the
        // placeholder.
        InstagramStoriesTest.waitFor(() -> showsText(holder, "Ad"));
        assertEquals(View.VISIBLE, holder.getVisibility());
    }

    @Test
    public void theMainScreenSliderPagesAreBannersOfTheBannerUnit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The slider's first child is a page container whose first child is the AdView; these
        // casts break if that layout changes.
        AdView page = (AdView) ((ViewGroup) activity.binding.bannerSlider.getChildAt(0)).getChildAt(0);
        // The page must use the unit id from the AdmobBanner string resource.
        assertEquals(activity.getString(R.string.AdmobBanner), page.getAdUnitId());
        assertTrue(showsText(page, "Ad"));
    }

    @Test
    public void aDownloadFromTheNewMainScreenShowsAnInterstitial() {
        MainActivityNewUi main = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        tryUntilAnInterstitialShows(() -> InstagramDownloadTest.pasteAndDownload(main, LINK));
        // Exactly 1, because the retry loop stops as soon as the first interstitial is counted.
        assertEquals(1, AdsManager.interstitialShowCount);
    }

    @Test
    public void aDownloadFromTheOldDownloadPageShowsAnInterstitial() {
        DownloadMainFragment page = downloadPage(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The link is set once, before the loop, so every click downloads the same link.
        page.binding.searchInput.setText(LINK);
        tryUntilAnInterstitialShows(page.binding.button::performClick);
        assertEquals(1, AdsManager.interstitialShowCount);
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
        // One shown interstitial gives 5 coins here. Asserting both 5 and a show count of 1 rules
        // out a second credited ad.
        assertEquals(5, CoinsConsumableItemsActivity.getCoins(activity));
        assertEquals(1, AdsManager.interstitialShowCount);
        // After the reward the button stays disabled, while AdsManager still holds an
        // interstitial.
        assertFalse(activity.interstitialButton.isEnabled());
        assertNotNull(AdsManager.interstitialAd);
    }

    @Test
    public void anAppOpenAdShowsWhenTheAppReturnsToTheForeground() {
        ActivityController<MainActivityNewUi> controller = Robolectric.buildActivity(MainActivityNewUi.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The first loaded app-open ad is kept so it can be compared by identity after the return.
        AppOpenAd first = AppState.appOpenManager.appOpenAd;
        assertNotNull(first);

        // Pausing and stopping, then starting and resuming the same activity stands for leaving
        // the app and coming back to the foreground.
        controller.pause().stop();
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        // Shown and dismissed: the next one is loaded in its place.
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(AppState.appOpenManager.appOpenAd);
        // assertNotSame compares references, so it passes only if a different ad object replaced
        // the one that was shown.
        assertNotSame(first, AppState.appOpenManager.appOpenAd);
    }

    @Test
    public void aSubscriberSeesNoAdOnTheMainScreensOrTheWallpaperScreen() throws Exception {
        // Recorded before any screen is built, so the first subscriptions query already finds
        // remove_ads.
        BillingClient.recordTestPurchase(RuntimeEnvironment.getApplication(), "subs",
                new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":0}", "test"));
        // The old main screen first: its slider is set up before billing answers.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the slider that was built before billing answered must now be hidden.
        assertEquals(View.GONE, main.binding.bannerSlider.getVisibility());

        resetAds(); // the next start, with the new main screen first
        MainActivityNewUi newMain = Robolectric.buildActivity(MainActivityNewUi.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivityLivewallpaper wallpaper = Robolectric.buildActivity(MainActivityLivewallpaper.class).setup().visible().get();
        // Puts an 8-byte file at the wallpaper service's video path, so the wallpaper screen has a
        // video when its preview is clicked.
        Files.write(CinimaWallService.videoFile(wallpaper).toPath(), new byte[8]);
        CoinsConsumableItemsActivity coins = Robolectric.buildActivity(CoinsConsumableItemsActivity.class).setup().visible().get();
        DownloadMainFragment page = downloadPage(main);
        page.binding.searchInput.setText(LINK);
        // Twenty rounds of every ad trigger. If a path still showed interstitials at one in two,
        // the chance of all 20 tries missing would be 0.5^20, about 1 in a million.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            InstagramDownloadTest.pasteAndDownload(newMain, LINK);
            page.binding.button.performClick();
            wallpaper.binding.previewView.performClick();
            // The coins asserted below stay 0, so this button granted no reward in any of the 20
            // clicks.
            coins.videoButton.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // None of the 80 actions (20 rounds of 4) counted an interstitial.
        assertEquals(0, AdsManager.interstitialShowCount);
        assertEquals(0, CoinsConsumableItemsActivity.getCoins(coins));
        assertFalse(showsText(newMain.findViewById(R.id.fl_adplaceholder), "Ad"));
        assertEquals(View.GONE, wallpaper.binding.sliderView.getVisibility());
    }
}

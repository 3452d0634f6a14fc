/*
 * Checks the coins screen in two ways. A rewarded video ad adds 15 coins and then disables both ad
 * buttons with a one-minute countdown. Coin packs are listed from billing, and a buy attempt ends
 * in an error toast with no coins added. Before each test, ad state is reset and WebSites is
 * started; open builds the screen visible and idles the looper so its startup work has run.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.belnerix.okallvideodownloader.activities.CoinsConsumableItemsActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import utils.DownloadUtils;
import websites.WebSites;

/** Coins from coin packs (billing, unpaid) and from ads, with the ad buttons' cooldown. */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {

    @Before
    public void reset() throws Exception {
        AdsTest.resetAds();
        WebSites.start();
    }

    /** What the main screen writes when billing finds no subscription: ads are on. */
    static void noSubscription() {
        // The test writes this key to the same preferences file the app reads, before the activity
        // is built, so the screen starts in the state described above.
        RuntimeEnvironment.getApplication().getSharedPreferences(DownloadUtils.PREFS, Context.MODE_PRIVATE)
                .edit().putString("inappads", "nnn").commit();
    }

    static CoinsConsumableItemsActivity open() {
        // visible() attaches the window, so clicks and visibility checks behave as on a shown
        // screen.
        CoinsConsumableItemsActivity activity = Robolectric.buildActivity(CoinsConsumableItemsActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aRewardedAdAddsItsCoinsAndTheButtonsWaitOutTheCooldown() {
        noSubscription();
        CoinsConsumableItemsActivity activity = open();
        assertEquals(activity.getString(R.string.coins_balance, 0), activity.coinsText.getText().toString());

        activity.videoButton.performClick();
        // Idling delivers the ad's reward, which updates the balance text and the stored coins.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.coins_balance, 15), activity.coinsText.getText().toString());
        assertEquals(15, CoinsConsumableItemsActivity.getCoins(activity));
        assertFalse(activity.videoButton.isEnabled());
        assertFalse(activity.interstitialButton.isEnabled());
        // The cooldown is shown as hours:minutes:seconds, starting at one minute on both buttons.
        assertEquals("00:01:00", activity.videoButton.getText().toString());
        assertEquals("00:01:00", activity.interstitialButton.getText().toString());

        // After 30 s the countdown has gone below a minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(activity.videoButton.getText().toString().startsWith("00:00:"));

        // 30 s + 31 s = 61 s, which is past the minute, so both buttons are enabled again with
        // their labels back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(activity.videoButton.isEnabled());
        assertTrue(activity.interstitialButton.isEnabled());
        assertEquals(activity.getString(R.string.watch_video_ad_15_coins), activity.videoButton.getText().toString());
        assertEquals(activity.getString(R.string.watch_interstitial_ad_5_coins), activity.interstitialButton.getText().toString());
    }

    @Test
    public void coinPacksAreListedAndABuyEndsUnpaid() {
        CoinsConsumableItemsActivity activity = open();
        // The products have loaded, so their text is shown and the loading view is hidden.
        assertEquals(View.VISIBLE, activity.firstProductText.getVisibility());
        assertEquals(View.INVISIBLE, activity.loadingView.getVisibility());
        assertTrue(activity.firstProductText.getText().toString().matches("\\$0\\.99  -  coins_100.*"));
        assertTrue(activity.secondProductText.getText().toString().matches("\\$0\\.99  -  coins_500.*"));

        activity.secondProductText.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The purchase flow ends with "User canceled.", which the screen shows after the error_occ
        // prefix, and the balance stays 0.
        assertEquals(activity.getString(R.string.error_occ) + "User canceled.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, CoinsConsumableItemsActivity.getCoins(activity));
    }
}

/*
 * Exercises SubscriptionActivity against the billing client the tests run with. The cases are:
 * listing the single remove_ads offer, a purchase attempt that ends canceled, a restore with
 * nothing owned, a previously recorded subscription, and the close button. Purchase state is read
 * back from DownloadUtils.isPurchased and from the mode string stored by AdsModeStore, which the
 * tests compare as nnn and ppp. Each test first calls AdsTest.resetAds so ad and purchase state
 * left by another test does not carry over.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static com.belnerix.okallvideodownloader.AdsTest.showsText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.belnerix.okallvideodownloader.activities.SubscriptionActivity;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.AppState;
import app.ads.AdsModeStore;
import utils.DownloadUtils;

/** The remove-ads subscription screen against the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @Before
    public void reset() {
        AdsTest.resetAds();
    }

    /**
     * visible() attaches the window so the list lays out rows that getChildAt can return, and the
     * idle delivers the billing callbacks posted to the main looper.
     */
    private static SubscriptionActivity open() {
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsTheOfferAndAnUnpaidPurchaseLeavesTheAdsOn() {
        SubscriptionActivity activity = open();
        RecyclerView list = activity.binding.recyclerView;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertNotNull(row);
        assertTrue(((TextView) row.findViewById(R.id.txt_product_name)).getText().toString().startsWith("remove_ads ("));
        assertEquals("$0.99", ((TextView) row.findViewById(R.id.txt_price)).getText().toString());
        // With nothing owned, opening the screen already shows the nosubscription toast and keeps
        // the ads mode at nnn.
        assertEquals(activity.getString(R.string.nosubscription), ShadowToast.getTextOfLatestToast());
        assertEquals("nnn", new AdsModeStore(activity).getAdsMode());

        // Clicking the row starts a purchase; here it comes back canceled, so the error toast ends
        // with the billing message User canceled. and no confirmation dialog appears.
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.error_occ) + "User canceled.", ShadowToast.getTextOfLatestToast());
        assertFalse(DownloadUtils.isPurchased);
        assertEquals("nnn", new AdsModeStore(activity).getAdsMode());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void restoreWithNothingOwnedSaysSo() {
        SubscriptionActivity activity = open();
        // Clearing toasts first makes the check below see only the toast from restore, not the one
        // shown when the screen opened.
        ShadowToast.reset();
        activity.binding.restoreButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.nosubscription), ShadowToast.getTextOfLatestToast());
        assertFalse(DownloadUtils.isPurchased);
    }

    @Test
    public void aRecordedSubscriptionRemovesTheAds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Records an owned remove_ads subscription before the screen opens, so the screen's
        // startup check finds it.
        BillingClient.recordTestPurchase(context, "subs",
                new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":0}", "test"));

        ActivityController<SubscriptionActivity> controller = Robolectric.buildActivity(SubscriptionActivity.class).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        SubscriptionActivity activity = controller.get();
        assertTrue(DownloadUtils.isPurchased);
        assertEquals("ppp", new AdsModeStore(activity).getAdsMode());
        // A confirmed subscription swaps the offer list for the message view and shows the
        // adsareremoved dialog.
        assertEquals(View.VISIBLE, activity.binding.messageView.getVisibility());
        assertEquals(View.GONE, activity.binding.listView.getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(showsText(dialog.getWindow().getDecorView(), activity.getString(R.string.adsareremoved)));

        // Back on the main screen (the app comes to the foreground again) no app-open ad is shown:
        // the one loaded before the answer stays unused.
        AppOpenAd loaded = AppState.appOpenManager.appOpenAd;
        // Pausing and stopping sends the app to the background, so building the main screen next
        // counts as a return to the foreground.
        controller.pause().stop();
        Robolectric.buildActivity(MainActivityNewUi.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Checking identity rather than equality catches a show followed by a fresh load, which
        // would leave a different object here.
        assertSame(loaded, AppState.appOpenManager.appOpenAd);
    }

    @Test
    public void closeCancels() {
        SubscriptionActivity activity = open();
        activity.binding.closeButton.performClick();
        assertTrue(activity.isFinishing());
        // Result code 0 is Activity.RESULT_CANCELED, the code an activity finishes with when it
        // never set a result.
        assertEquals(0, shadowOf(activity).getResultCode());
    }
}

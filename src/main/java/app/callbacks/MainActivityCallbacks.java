/*
 * Gathers the consent, billing and activity-result callbacks that the main activity registers into
 * one object holding a reference to that activity. Most callbacks pass their arguments straight to
 * static methods on MainActivityNewUi. The purchase query result is handled here instead: it sets
 * the shared DownloadUtils.isPurchased flag, hides the loading view, and then either hands each
 * purchase back to the activity or writes a marker into shared preferences.
 */
package app.callbacks;

import app.dispatch2.StringLogger;
import utils.DownloadUtils;

import android.content.SharedPreferences;

import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

import java.util.List;

/**
 * Listener and callback implementations used by MainActivityNewUi.
 * Apart from the purchase query result, each one just forwards to a method on the activity.
 */
public final class MainActivityCallbacks implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener, PurchasesResponseListener, ActivityResultCallback,
        PurchasesUpdatedListener {
    public final MainActivityNewUi activity;

    /*
     * Result of querying purchases the user already owns.
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        MainActivityNewUi ui = activity;
        System.out.println((Object) "mypurchase 6.5 = ");
        // With a non-empty list, the flag becomes true if any purchase is in the PURCHASED state.
        // For example, states PENDING and PURCHASED give true, while PENDING alone gives false.
        if (purchases.size() > 0) {
            boolean owned = false;
            for (Purchase purchase : (List<Purchase>) purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    owned = true;
                }
            }
            DownloadUtils.isPurchased = owned;
            // 8 is View.GONE, so the loading view is hidden on both branches.
            ui.binding.loadingView.setVisibility(8);
            // Every purchase, pending ones included, goes to the activity, and this happens only
            // after the flag has been set.
            for (Purchase purchase : (List<Purchase>) purchases) {
                ui.handlesAlreadyPurchased(purchase);
            }
        } else {
            // An empty list clears the flag. The response code is only logged, so a failed query
            // takes the same path as having no purchases.
            DownloadUtils.isPurchased = false;
            ui.binding.loadingView.setVisibility(8);
            String msg = StringLogger.concat("mypurchase 4 = ", billingResult.getResponseCode());
            System.out.println((Object) msg);
            // Mode 0 is MODE_PRIVATE, and apply writes the change asynchronously.
            SharedPreferences.Editor editor = ui.getSharedPreferences("whatsapp_pref", 0).edit();
            editor.putString("inappads", "nnn");
            editor.apply();
        }
    }

    public MainActivityCallbacks(MainActivityNewUi activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The cast expects the launcher to deliver a Boolean, as a single-permission request does.
        MainActivityNewUi.onNotificationPermissionResult(activity, (Boolean) result);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        MainActivityNewUi.handlePurchases(activity, billingResult, purchases);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        MainActivityNewUi.onConsentDone(activity);
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        MainActivityNewUi.showConsentForm(activity, consentForm);
    }
}

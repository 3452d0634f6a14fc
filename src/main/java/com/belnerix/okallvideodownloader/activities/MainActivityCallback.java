/*
 * Answers the subscriptions query for MainActivity. When any purchase is returned, isPurchased
 * becomes true if at least one is in the PURCHASED state, and every purchase is then passed to
 * handlesAlreadyPurchased. An empty list clears the flag and stores ads mode "nnn".
 */
package com.belnerix.okallvideodownloader.activities;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import app.ads.AdsModeStore;
import utils.DownloadUtils;

/**
 * The old main screen's answer to the subscriptions query (kind 5): an owned subscription is
 * handed to the screen, none sets the ads mode "nnn".
 */
public final class MainActivityCallback implements PurchasesResponseListener {
    public final MainActivity activity;
    public final int kind;

    public MainActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // The purchase list is used without a null check.
        if (purchases.size() > 0) {
            boolean owned = false;
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    owned = true;
                }
            }
            // Set before the purchases are handed on. Example: one pending plus one purchased
            // gives true; pending purchases alone leave it false.
            DownloadUtils.isPurchased = owned;
            for (Purchase purchase : purchases) {
                activity.handlesAlreadyPurchased(purchase);
            }
        } else {
            DownloadUtils.isPurchased = false;
            // Unlike the owned case, the fab isn't refreshed here.
            new AdsModeStore(activity).setAdsMode("nnn");
        }
    }
}

// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Play Billing Library, served by no registry here).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}

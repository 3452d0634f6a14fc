// SKELETON (owner: issue 15) - replace with the owner's class
package com.belnerix.okallvideodownloader.activities;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class MainActivityCallback implements PurchasesResponseListener {
    public MainActivityCallback(MainActivity activity, int kind) {
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
    }
}

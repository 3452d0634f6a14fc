// Stand-in for com.android.billingclient.api.BillingClientStateListener (Play Billing Library, served by no registry here).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}

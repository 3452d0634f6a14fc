/*
 * When the billing client finishes setup, this loads the subscription packages and then queries
 * current "subs" purchases, passing them to SubscriptionPurchasesListener for the same activity.
 * This runs whatever the billingResult reports. An exception, including one from
 * loadAllSubscribePackage, skips the query and is only printed.
 */
package app.callbacks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

public final class BillingSetupListener implements BillingClientStateListener {
    final MainActivityNewUi activity;

    public BillingSetupListener(MainActivityNewUi mainActivityNewUi) {
        this.activity = mainActivityNewUi;
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        MainActivityNewUi mainActivityNewUi = this.activity;
        System.out.println("mypurchase 2 = ");
        try {
            mainActivityNewUi.loadAllSubscribePackage();
            BillingClient billingClient = mainActivityNewUi.billingClient;
            SubscriptionPurchasesListener listener = new SubscriptionPurchasesListener(mainActivityNewUi);
            billingClient.queryPurchasesAsync("subs", listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

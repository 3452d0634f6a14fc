/*
 * Adapts the billing library's purchases-query callback for the main screen: each answer, with its
 * result and purchase list, is forwarded to a new MainActivityCallbacks bound to the same
 * activity.
 */
package app.callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

import java.util.List;

/** The answer to the main screen's subscriptions query, handed to its purchases handler. */
public final class SubscriptionPurchasesListener implements PurchasesResponseListener {
    public final MainActivityNewUi activity;

    public SubscriptionPurchasesListener(MainActivityNewUi activity) {
        this.activity = activity;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        new MainActivityCallbacks(activity).onQueryPurchasesResponse(billingResult, purchases);
    }
}

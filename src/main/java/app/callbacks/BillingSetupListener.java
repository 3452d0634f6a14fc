package app.callbacks;

import billing.BillingGateway;
import billing.BillingGatewayImpl;
import billing.BillingStateListener;
import billing.PermissionResult;

import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

/**
 * Once billing is set up, loads the packages and then queries existing subscriptions.
 */
public final class BillingSetupListener implements BillingStateListener {
    final MainActivityNewUi activity;

    public BillingSetupListener(MainActivityNewUi mainActivityNewUi) {
        this.activity = mainActivityNewUi;
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(PermissionResult billingResult) {
        MainActivityNewUi mainActivityNewUi = this.activity;
        System.out.println("mypurchase 2 = ");
        try {
            mainActivityNewUi.loadAllSubscribePackage();
            BillingGateway billingClient = mainActivityNewUi.billingClient;
            SubscriptionPurchasesListener listener = new SubscriptionPurchasesListener(mainActivityNewUi);
            // The cast assumes the client is a BillingGatewayImpl; any other implementation
            // throws, and the catch only logs it.
            BillingGatewayImpl clientImpl = (BillingGatewayImpl) billingClient;
            // "subs" restricts the query to subscription purchases.
            clientImpl.queryPurchases("subs", listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

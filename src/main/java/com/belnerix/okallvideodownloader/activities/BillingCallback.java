/*
 * Listens for Google Play Billing connection events and, after setup, starts the next billing
 * query for the screen that created it; the type value picks the screen and the owner is cast to
 * match. The coins screen retries the connection on disconnect and, once setup succeeds, asks for
 * details of two one-time products. The main and subscription screens ask for existing "subs"
 * purchases, and the subscription screen also swaps its status text for its list.
 */
package com.belnerix.okallvideodownloader.activities;

import android.util.Log;
import android.view.View;

import com.google.common.collect.ImmutableList;
import com.belnerix.okallvideodownloader.R;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import app.dispatch2.ActivityHost;
import app.ui.helpers.MultiTypeCallback;

// type 0: coins screen, 1: main screen, anything else: subscription screen.
public final class BillingCallback implements BillingClientStateListener {
    /**
     * Only 0 and 1 are tested, and every other value is treated as the subscription screen, so the
     * owner must then be that activity.
     */
    public final int type;
    public final ActivityHost owner;

    public BillingCallback(ActivityHost activityHost, int type) {
        this.type = type;
        this.owner = activityHost;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        int i = this.type;
        ActivityHost activityHost = this.owner;

        // Type 1 passes both checks without a branch, so the main screen does nothing on
        // disconnect. Other non-zero types post their UI work to the subscription screen's main
        // thread.
        if (i != 0) {
            if (i != 1) {
                ((SubscriptionActivity) activityHost).runOnUiThread(new SubscriptionUiRunnable(this, 1));
            }
        } else {
            CoinsConsumableItemsActivity coinsConsumableItemsActivity = (CoinsConsumableItemsActivity) activityHost;
            Log.d(coinsConsumableItemsActivity.logTag, "connectGooglePlayBilling ");
            // Reconnects with a fresh listener of the same type, so each disconnect of the coins
            // screen starts another connection attempt, with no limit or delay.
            coinsConsumableItemsActivity.billingClient.startConnection(new BillingCallback(coinsConsumableItemsActivity, 0));
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        int i = this.type;
        ActivityHost activityHost = this.owner;

        if (i != 0) {
            // Both non-coin branches run whatever the response code is, and any exception while
            // setting up the query is printed rather than thrown.
            if (i != 1) {
                try {
                    System.out.println("mypurchase 2 = ");
                    ((SubscriptionActivity) activityHost).binding.statusText.setVisibility(View.GONE);

                    ((SubscriptionActivity) activityHost).binding.recyclerView.setVisibility(View.VISIBLE);
                    ((SubscriptionActivity) activityHost).runOnUiThread(new SubscriptionUiRunnable(this, 0));
                    BillingClient client = ((SubscriptionActivity) activityHost).billingClient;

                    MultiTypeCallback callback = new MultiTypeCallback(this, 15);
                    client.queryPurchasesAsync("subs", callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    System.out.println("mypurchase 2 = ");
                    ((MainActivity) activityHost).loadAllSubscribePackage();
                    BillingClient client = ((MainActivity) activityHost).billingClient;
                    MainActivity mainActivity = (MainActivity) activityHost;

                    MainActivityCallback callback = new MainActivityCallback(mainActivity, 5);
                    client.queryPurchasesAsync("subs", callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (billingResult.getResponseCode() == 0) {
            // Reached only when the response code is 0, the library's OK code. A failed setup on
            // the coins screen leaves the products unqueried and is not retried here.
            CoinsConsumableItemsActivity coinsConsumableItemsActivity = (CoinsConsumableItemsActivity) activityHost;
            Log.d(coinsConsumableItemsActivity.logTag, "showProducts ");
            QueryProductDetailsParams.Product.Builder builder = QueryProductDetailsParams.Product.newBuilder();
            // Product ids come from string resources, and "inapp" marks them as one-time purchases
            // rather than subscriptions.
            builder.setProductId(coinsConsumableItemsActivity.getString(R.string.coins_100));
            builder.setProductType("inapp");
            QueryProductDetailsParams.Product sku100 = builder.build();
            QueryProductDetailsParams.Product.Builder builder2 = QueryProductDetailsParams.Product.newBuilder();
            builder2.setProductId(coinsConsumableItemsActivity.getString(R.string.coins_500));
            builder2.setProductType("inapp");
            QueryProductDetailsParams.Product sku500 = builder2.build();
            ImmutableList products = ImmutableList.of(sku100, sku500);
            QueryProductDetailsParams billingParams = QueryProductDetailsParams.newBuilder().setProductList(products).build();
            // Details for both products come back together in one PurchaseCallback.
            coinsConsumableItemsActivity.billingClient.queryProductDetailsAsync(billingParams, new PurchaseCallback(coinsConsumableItemsActivity));
        }
    }
}

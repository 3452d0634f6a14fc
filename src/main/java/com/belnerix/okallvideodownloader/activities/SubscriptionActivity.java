/*
 * Runs the remove-ads subscription screen on a Play Billing client. onCreate builds the view and a
 * client that reports purchases to this activity, then starts the connection with BillingCallback
 * kind 2. Once billing is set up, SubscriptionUiRunnable kind 0 calls showProducts, whose answer
 * fills the list in onProductDetailsResponse. A purchase started from a row ends in
 * onPurchasesUpdated, and the restore button asks for the owned subscriptions again. Each purchase
 * in the PURCHASED state sets the shared DownloadUtils.isPurchased flag and removes the ads.
 */
package com.belnerix.okallvideodownloader.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.belnerix.okallvideodownloader.R;

import java.util.Collections;
import java.util.List;

import app.ads.AdsManager;
import app.databinding.SubscriptionBinding;
import app.dispatch2.ActivityHost;
import app.dispatch2.DispatchRunnable;
import app.ui.helpers.MultiTypeCallback;
import utils.DownloadUtils;

/**
 * The remove-ads subscription screen: lists the subscription offers, buys one, restores (queries
 * the owned subscriptions) and closes. An owned subscription removes the ads.
 */
public class SubscriptionActivity extends ActivityHost implements PurchasesUpdatedListener, ProductDetailsResponseListener,
        View.OnClickListener {
    public static final int REQUEST_CODE = 101;

    /**
     * Kept as fields because the billing answers and the list adapter use them after onCreate has
     * returned.
     */
    public SubscriptionBinding binding;
    public BillingClient billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.closeButton.setOnClickListener(new ActivityClickListener(this, 5));
        binding.restoreButton.setOnClickListener(this);
        // The activity is the PurchasesUpdatedListener, so every purchase flow this client
        // launches, including one started from a list row, ends in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this).build();
        // The connection is asynchronous, and no query can be made before it is set up. That is
        // why listing the offers waits for BillingCallback rather than running here.
        billingClient.startConnection(new BillingCallback(this, 2));
    }

    /** The offers of the remove-ads subscription, listed when billing answers. */
    public void showProducts() {
        // A single product is asked for: the id from the string resource, queried as a
        // subscription.
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(getString(R.string.remove_ads_product_id))
                .setProductType(BillingClient.ProductType.SUBS)
                .build();
        billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build(), this);
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // On OK the answered list becomes the rows, with one row for each product. The adapter
            // also gets the billing client so that a tapped row can start its purchase.
            binding.recyclerView.setAdapter(new VideoListActivity(this, list, billingClient));
        } else {
            // Any other response code goes to DispatchRunnable kind 17 on the UI thread, together
            // with the failing result.
            runOnUiThread(new DispatchRunnable(17, this, billingResult));
        }
    }

    /** The restore button: asks billing for the owned subscriptions again, answered as at the start. */
    @Override
    public void onClick(View view) {
        billingClient.queryPurchasesAsync(BillingClient.ProductType.SUBS, new MultiTypeCallback(new BillingCallback(this, 2), 15));
    }

    /** An unpaid or failed purchase flow shows the store's reason; a bought one removes the ads. */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A null purchase list is handled like a failure, even when the response code is OK.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Each purchase is checked on its own. Only the purchased ones change anything.
                handlesAlreadyPurchased(purchase);
            }
        } else {
            runOnUiThread(new DispatchRunnable(17, this, billingResult));
        }
    }

    public void handlesAlreadyPurchased(Purchase purchase) {
        // A PENDING purchase does not count here, so the ads stay until the purchase reaches
        // PURCHASED.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // This flag is static and shared. MainActivityNewUi.onAdsReady reads it and skips the
            // native ad once it is set.
            DownloadUtils.isPurchased = true;
            AdsManager.removeAds();
            new MultiTypeCallback(this, 15).showRemovedAdsDialog();
        }
    }
}

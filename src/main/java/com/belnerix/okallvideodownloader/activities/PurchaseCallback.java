// SKELETON (owner: issue 15) - replace with the owner's class
package com.belnerix.okallvideodownloader.activities;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

public final class PurchaseCallback implements ProductDetailsResponseListener {
    public PurchaseCallback(CoinsConsumableItemsActivity activity) {
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
    }
}

/*
 * Lists the subscription offers that SubscriptionActivity hands over, together with its billing
 * client. Each bound row shows the product's title, its name and the price of its first offer, and
 * keeps a ProductClick built from this adapter and the row's position for its tap.
 */
package com.belnerix.okallvideodownloader.activities;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.sidesheet.ProductClick;
import com.belnerix.okallvideodownloader.R;

import java.util.List;

import app.ui.ProductPurchaseHolder;

/**
 * The list adapter of the subscription offers (rows of ProductPurchaseHolder; a click buys the
 * row's offer through the billing client held in service).
 */
public class VideoListActivity extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Activity activity;
    /**
     * Raw list whose elements are read as ProductDetails. Its size is the number of rows.
     */
    public final List items;
    /**
     * Typed as Object. SubscriptionActivity passes its BillingClient here.
     */
    public final Object service;

    public VideoListActivity(Activity activity, List items, Object service) {
        this.context = activity;
        this.activity = activity;
        this.items = items;
        this.service = service;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductPurchaseHolder(LayoutInflater.from(context).inflate(R.layout.item_subscription, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductPurchaseHolder holder = (ProductPurchaseHolder) viewHolder;
        // The cast expects every item in the list to be a ProductDetails.
        ProductDetails product = (ProductDetails) items.get(position);
        holder.productNameText.setText(product.getTitle());
        holder.descriptionText.setText(product.getName());
        // The shown price is the formatted price of the first pricing phase of the first offer. If
        // that offer starts with a trial or an introductory phase, that phase's price is the one
        // displayed.
        holder.priceText.setText(product.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
        // The row's click is stored with the adapter and the position, not with the ProductDetails
        // object itself.
        holder.pendingClick = new ProductClick(this, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

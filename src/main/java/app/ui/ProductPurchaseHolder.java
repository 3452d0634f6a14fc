/*
 * Binds one purchasable product row and starts the Google Play purchase flow when the row is
 * tapped. The click reads the adapter and position from pendingClick, takes the first subscription
 * offer of that ProductDetails, and launches billing for that one product through the adapter's
 * BillingClient. The returned response code picks a message shown on the UI thread, and for an
 * item already owned the code also stores an ads mode and restarts at SplashScreen.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.SplashScreen;
import com.belnerix.okallvideodownloader.activities.VideoListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.AdsModeStore;
import app.dispatch2.ActivityHost;

public final class ProductPurchaseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView descriptionText;
    public final TextView productNameText;
    public final TextView priceText;
    /**
     * Must be set before the first tap, since onClick reads it before the try block, where a null
     * is not caught.
     */
    public com.google.android.material.sidesheet.ProductClick pendingClick;

    public ProductPurchaseHolder(View view) {
        super(view);
        this.descriptionText = view.findViewById(R.id.txt_description);
        this.productNameText = view.findViewById(R.id.txt_product_name);
        this.priceText = view.findViewById(R.id.txt_price);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        com.google.android.material.sidesheet.ProductClick click = this.pendingClick;
        VideoListActivity adapter = (VideoListActivity) click.adapter;
        int position = click.position;
        List items = adapter.items;
        Activity host = adapter.activity;
        try {
            ProductDetails product = (ProductDetails) items.get(position);
            ProductDetails selected = (ProductDetails) items.get(position);
            // Only the first offer is used; an empty or null offer list throws and the empty catch
            // ends the click with no message.
            ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) ((List) product.getSubscriptionOfferDetails()).get(0);
            String offerToken = offer.getOfferToken();
            BillingFlowParams.Builder paramsBuilder = BillingFlowParams.newBuilder();
            BillingFlowParams.ProductDetailsParams[] data = new BillingFlowParams.ProductDetailsParams[1];
            BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
            builder.setProductDetails(selected);
            builder.setOfferToken(offerToken);
            // build() checks product and token, and its message names the one that is absent.
            data[0] = builder.build();
            // Exactly one ProductDetailsParams is sent per launch, so each purchase flow covers one
            // product.
            List requestList = Arrays.asList(data);
            paramsBuilder.setProductDetailsParamsList(new ArrayList(requestList));
            BillingFlowParams params = paramsBuilder.build();
            // The host activity is cast to ActivityHost here and for every message runnable, so
            // the adapter's activity has to be one.
            int responseCode = ((BillingClient) adapter.service).launchBillingFlow((ActivityHost) host, params).getResponseCode();
            // Each handled response code shows its own message on the UI thread
            switch (responseCode) {
                // These are BillingClient response codes: -3 service timeout, -2 feature not
                // supported, -1 service disconnected, 3 billing unavailable, 5 developer error, 4
                // item unavailable and 7 item already owned; OK (0), user cancelled (1) and every
                // other code match no case and show nothing.
                case -3: {
                    ((ActivityHost) host).runOnUiThread(new ItemMessageRunnable(adapter, 5));
                    break;
                }
                case -2: {
                    ((ActivityHost) host).runOnUiThread(new ItemMessageRunnable(adapter, 2));
                    break;
                }
                case -1: {
                    ((ActivityHost) host).runOnUiThread(new ItemMessageRunnable(adapter, 4));
                    break;
                }
                case 3: {
                    ((ActivityHost) host).runOnUiThread(new ItemMessageRunnable(adapter, 0));
                    break;
                }
                case 5: {
                    ((ActivityHost) host).runOnUiThread(new ItemMessageRunnable(adapter, 1));
                    break;
                }
                case 4: {
                    ((ActivityHost) host).runOnUiThread(new ItemMessageRunnable(adapter, 6));
                    break;
                }
                case 7: {
                    ((ActivityHost) host).runOnUiThread(new ItemMessageRunnable(adapter, 3));
                    AdsModeStore logger = new AdsModeStore((ActivityHost) host);
                    // The ads mode is stored before the restart is started.
                    logger.saveAdsMode("ppp");
                    Intent intent = new Intent((ActivityHost) host, SplashScreen.class);
                    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so a SplashScreen already in the
                    // task is brought forward with the activities above it cleared, and finish()
                    // then closes this host too.
                    intent.setFlags(67108864);
                    ((ActivityHost) host).startActivity(intent);
                    ((ActivityHost) host).finish();
                    break;
                }
            }
        } catch (Exception e) {
        }
    }
}

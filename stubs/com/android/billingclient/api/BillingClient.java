// Stand-in for com.android.billingclient.api.BillingClient (Play Billing Library, served by no registry here).
// Connects at once, lists the products asked for, and answers unpaid: every purchase flow ends
// USER_CANCELED and purchase queries return only what a test recorded with recordTestPurchase.
// Listeners run on the main thread, as the library's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Past the ready flag that startConnection sets, each query and flow posts its answer to the main
 * looper from local data: fixed prices, ids as asked and stored test purchases, where the library
 * asks the Play Store.
 */
public class BillingClient {
    private static final String TEST_PURCHASES = "billing_test_purchases";

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.purchasesUpdatedListener = listener;
    }

    /**
     * For tests only (no app code calls it): a purchase the next queries of its type return. Kept
     * in the app's preferences, so it lasts for one Robolectric test.
     */
    public static void recordTestPurchase(Context context, String productType, Purchase purchase) {
        SharedPreferences prefs = context.getSharedPreferences(TEST_PURCHASES, Context.MODE_PRIVATE);
        try {
            JSONArray list = new JSONArray(prefs.getString(productType, "[]"));
            list.put(new JSONArray().put(purchase.getOriginalJson()).put(purchase.getSignature()));
            prefs.edit().putString(productType, list.toString()).commit();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<Purchase> testPurchases(String productType) {
        List<Purchase> owned = new ArrayList<>();
        String stored = context.getSharedPreferences(TEST_PURCHASES, Context.MODE_PRIVATE).getString(productType, "[]");
        try {
            JSONArray list = new JSONArray(stored);
            for (int i = 0; i < list.length(); i++) {
                owned.add(new Purchase(list.getJSONArray(i).getString(0), list.getJSONArray(i).getString(1)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return owned;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    /**
     * Binding to the Play Store service, the library can report a failure here, while this stub
     * always reports OK; it never calls onBillingServiceDisconnected either.
     */
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), new ArrayList<>()));
            return;
        }
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        // Each product gets the same fixed US-dollar price, formatted as $0.99, and every id asked
        // for gets details, unlike the library, which takes prices from the Play Console and
        // leaves out ids it does not know.
        String price = NumberFormat.getCurrencyInstance(Locale.US).format(0.99);
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.getProductList()) {
            details.add(new ProductDetails(p.productId, p.productType, p.productId + " (" + appName + ")", price));
        }
        main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        if (!ready) {
            main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), new ArrayList<>()));
            return;
        }
        List<Purchase> owned = testPurchases(productType);
        main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    /** The flow starts (OK), then ends unpaid: the listener hears USER_CANCELED with no purchases. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
        }
        if (purchasesUpdatedListener != null) {
            main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled."), null));
        }
        return result(BillingResponseCode.OK, "");
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(context, listener);
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }
}

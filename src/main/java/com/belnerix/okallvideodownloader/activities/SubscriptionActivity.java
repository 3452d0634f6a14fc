// SKELETON (owner: issue 15) - replace with the owner's class
package com.belnerix.okallvideodownloader.activities;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import app.dispatch2.ActivityHost;

public class SubscriptionActivity extends ActivityHost {
    public static int REQUEST_CODE;
    public Binding binding;
    public BillingClient billingClient;

    public static class Binding {
        public View messageView;
        public View listView;
        public View statusText;
        public View recyclerView;
    }

    public void handlesAlreadyPurchased(Purchase purchase) {
    }
}

package com.belnerix.okallvideodownloader.activities;

import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.ump.FormError;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

import app.databinding.MainActivityBinding;
import app.dispatch2.ActivityHost;

/**
 * The old main screen: banner slider, bottom bar and a pager of pages.
 */
public class MainActivity extends ActivityHost {
    public MainActivityBinding binding;
    // SKELETON members (owner: issue 9), used by BillingCallback
    public com.android.billingclient.api.BillingClient billingClient;

    public void loadAllSubscribePackage() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.rootBar);
    }

    // SKELETON (owner: issue 9) - the members below are what issue 8's files call; replace with the owner's
    public static void onDialogDismissed(MainActivity activity, DialogInterface dialog) {
    }

    public static void handleListResult(ExplainScope result, List list) {
    }

    public static void onConsentInfoUpdateFailed(FormError error) {
    }

    public static void onConsentFormLoadFailed(FormError error) {
    }
}

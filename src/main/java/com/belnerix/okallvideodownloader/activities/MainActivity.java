/*
 * Main screen holding a three-page ViewPager2 whose bottom bar and pager select each other. It
 * also sets up the ads and a billing connection for the remove-ads subscription. Purchases
 * reported by the store reach handlesAlreadyPurchased, which sets the shared
 * DownloadUtils.isPurchased flag and hides ads and the fab. loadAllSubscribePackage shows or hides
 * the fab from that flag. Back first returns to the download page, then opens an exit dialog whose
 * buttons and dismissal go through MainActivityClickListener and DismissListener.
 */
package com.belnerix.okallvideodownloader.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;
import com.google.android.ump.FormError;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

import app.ads.AdsManager;
import app.ads.AdsModeStore;
import app.databinding.MainActivityBinding;
import app.dispatch2.ActivityHost;
import app.downloader.DownloadFragment;
import app.downloader.StatusFragment;
import me.ibrahimsn.lib.OnItemSelectedListener;
import utils.DownloadUtils;

/**
 * The old main screen: banner slider, a pager of the download, gallery and status pages that the
 * bottom bar switches, and the remove-ads subscription button. Back asks before leaving.
 */
public class MainActivity extends ActivityHost implements PurchasesUpdatedListener {
    /**
     * These indices must match the addFragment order in onCreate: download, gallery, status.
     */
    public static final int PAGE_DOWNLOAD = 0;
    public static final int PAGE_GALLERY = 1;
    public static final int PAGE_STATUS = 2;

    public MainActivityBinding binding;
    public FragmentListPagerAdapter pagerAdapter;
    /** The store connection for the remove-ads subscription. */
    public BillingClient billingClient;
    /**
     * Non-null only while an exit dialog is open; the dismiss listener clears it.
     */
    public Dialog exitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), getLifecycle());
        pagerAdapter.addFragment(new DownloadMainFragment(), getString(R.string.download));
        pagerAdapter.addFragment(new DownloadFragment(), getString(R.string.gallery));
        pagerAdapter.addFragment(new StatusFragment(), getString(R.string.status_saver));
        binding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, 3, so all pages stay created while switching.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        // Bar to pager here and pager to bar in the callback below. A swipe and a tap both keep
        // the two in step.
        binding.bottomBar.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelect(int pos) {
                binding.viewPager.setCurrentItem(pos);
                return true;
            }
        });
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.bottomBar.setItemActiveIndex(position);
            }
        });
        binding.fab.setOnClickListener(new MainActivityClickListener(this, 0));
        AdsManager.initAdUnitIds(this);
        AdsManager.loadInterstitialAd(this);
        AdsManager.setupSlider(this, binding.bannerSlider);
        // Runs before the store has answered, so the fab reflects whatever isPurchased already
        // holds.
        loadAllSubscribePackage();
        // This activity is the listener, so purchases made on this connection arrive in
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this).build();
        billingClient.startConnection(new BillingCallback(this, 1));
    }

    /** A purchase made from this screen's store connection. */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // The purchase list may be null, for instance when no purchase came back. The fab is
        // refreshed either way.
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                handlesAlreadyPurchased(purchase);
            }
        }
        loadAllSubscribePackage();
    }

    /** An owned remove-ads subscription removes the ads (MainActivityCallback 5 hands each purchase). */
    public void handlesAlreadyPurchased(Purchase purchase) {
        // Only the PURCHASED state counts; a pending purchase changes nothing, and this method
        // never sets the flag back to false.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            DownloadUtils.isPurchased = true;
            AdsManager.removeAds();
            binding.bannerSlider.setVisibility(View.GONE);
            // MainActivityCallback writes "nnn" when nothing is owned, so the stored mode tracks
            // the last known state.
            new AdsModeStore(this).setAdsMode("ppp");
            binding.fab.setVisibility(View.GONE);
        }
    }

    /** Shows one page of the pager (its bottom bar item follows). */
    public void showPage(int page) {
        binding.viewPager.setCurrentItem(page);
    }

    /** The subscription button shows while the remove-ads subscription is not owned. */
    public void loadAllSubscribePackage() {
        binding.fab.setVisibility(DownloadUtils.isPurchased ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // From the gallery or status page, back first returns to the download page instead of
        // offering to exit.
        if (binding.viewPager.getCurrentItem() != PAGE_DOWNLOAD) {
            showPage(PAGE_DOWNLOAD);
            return;
        }
        // A new dialog is built on each back press from the download page; the listeners reach it
        // through exitDialog.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_exit);
        exitDialog.findViewById(R.id.exitButton).setOnClickListener(new MainActivityClickListener(this, 1));
        exitDialog.findViewById(R.id.rateButton).setOnClickListener(new MainActivityClickListener(this, 2));
        exitDialog.setOnDismissListener(new DismissListener(this, 0));
        exitDialog.show();
    }

    /** The subscription button: the remove-ads subscription screen. */
    public static void onSubscriptionClick(MainActivity activity, View view) {
        activity.startActivity(new Intent(activity, SubscriptionActivity.class));
    }

    /** Exit dialog, exit. */
    public static void onExitClick(MainActivity activity, View view) {
        activity.exitDialog.dismiss();
        // finishAffinity closes every activity of this task below this one too, not just this
        // screen.
        activity.finishAffinity();
    }

    /** Exit dialog, rate: the app's store page. */
    public static void onRateClick(MainActivity activity, View view) {
        activity.exitDialog.dismiss();
        try {
            // The market: scheme needs a store app; when none handles it, startActivity throws and
            // the web page of the same listing opens instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public static void onDialogDismissed(MainActivity activity, DialogInterface dialog) {
        activity.exitDialog = null;
    }

    /**
     * Only logs the permissions that need explaining; nothing is shown to the user.
     */
    public static void handleListResult(ExplainScope result, List list) {
        Log.d("MainActivity", "permissions to explain: " + list);
    }

    public static void onConsentInfoUpdateFailed(FormError error) {
        Log.w("MainActivity", "consent info update failed: " + error.getMessage());
    }

    public static void onConsentFormLoadFailed(FormError error) {
        Log.w("MainActivity", "consent form load failed: " + error.getMessage());
    }
}

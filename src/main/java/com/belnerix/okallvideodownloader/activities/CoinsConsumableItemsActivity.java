/*
 * Keeps a coin balance in the DownloadUtils.PREFS preferences file and offers two ways to raise
 * it: buying coin packs through Play Billing and watching ads. onCreate attaches
 * CoinsClickListener kinds 0 to 3 to the two product texts and the two ad buttons, shows the
 * balance, resumes a saved cooldown, preloads both ads and opens the billing connection. Purchase
 * results go to PurchaseCallback, and the rewarded ad's dismissal goes to AdCallback kind 0.
 * addCoins does a read, add and write of the balance and refreshes the text, while startCooldown
 * locks both ad buttons for COOLDOWN_MS.
 */
package com.belnerix.okallvideodownloader.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.belnerix.okallvideodownloader.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.AdsManager;
import app.ads.CoinsCooldownTask;
import app.dispatch2.ActivityHost;
import utils.DownloadUtils;

/**
 * The coins screen: coin packs to buy and ads to watch for coins. The balance is kept in the app's
 * preferences; after an ad both ad buttons wait out a cooldown (NavigationCountdownTimer kind 0).
 */
public class CoinsConsumableItemsActivity extends ActivityHost {
    public static final int requestCode = 102;
    public static final String COINS_KEY = "coins";
    public static final int INTERSTITIAL_COINS = 5;
    public static final int VIDEO_COINS = 15;
    /**
     * Sixty seconds.
     */
    public static final long COOLDOWN_MS = 60000L;
    /** When the running cooldown ends (ms, on CoinsCooldownTask's clock); a screen opened before then resumes it. */
    public static final String COOLDOWN_END_KEY = "coins_cooldown_end";

    public final String logTag = "CoinsConsumableItems";
    public BillingClient billingClient;
    /** The coin packs as billing lists them (100 first, then 500); items and products are one list. */
    public final List items = new ArrayList();
    /**
     * An alias of items, not a copy: adding through either name changes the one list.
     */
    public final List products = items;

    public TextView coinsText;
    public View loadingView;
    public TextView firstProductText;
    public TextView secondProductText;
    public Button interstitialButton;
    public Button videoButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coins);
        coinsText = findViewById(R.id.txt_coins);
        loadingView = findViewById(R.id.loading_view);
        firstProductText = findViewById(R.id.txt_first_product);
        secondProductText = findViewById(R.id.txt_second_product);
        interstitialButton = findViewById(R.id.btn_interstitial);
        videoButton = findViewById(R.id.btn_video);
        firstProductText.setOnClickListener(new CoinsClickListener(this, 0));
        secondProductText.setOnClickListener(new CoinsClickListener(this, 1));
        interstitialButton.setOnClickListener(new CoinsClickListener(this, 2));
        videoButton.setOnClickListener(new CoinsClickListener(this, 3));
        showCoins();
        // The default 0 means no cooldown was saved; any positive value is handed to
        // CoinsCooldownTask so the wait continues across screen openings.
        long cooldownEnd = getSharedPreferences(DownloadUtils.PREFS, MODE_PRIVATE).getLong(COOLDOWN_END_KEY, 0);
        if (cooldownEnd > 0) {
            new CoinsCooldownTask(this, cooldownEnd).execute();
        }

        AdsManager.initAdUnitIds(this);
        AdsManager.loadInterstitialAd(this);
        // The rewarded ad gets AdCallback kind 0, which loads the next rewarded ad once this one
        // is dismissed.
        AdsManager.loadRewardedAd(this, new AdCallback(this, 0));

        PurchaseCallback purchaseCallback = new PurchaseCallback(this);
        // PurchaseCallback receives every purchase update reported by this client.
        billingClient = BillingClient.newBuilder(this).setListener(purchaseCallback).build();
        // The connection opens asynchronously and BillingCallback kind 0 hears when it is ready;
        // launching a purchase before then returns a non-OK result that purchaseItem shows as an
        // error.
        billingClient.startConnection(new BillingCallback(this, 0));
    }

    /**
     * Static, so any screen can read the balance with any Context; returns 0 when no balance has
     * been saved yet.
     */
    public static int getCoins(Context context) {
        return context.getSharedPreferences(DownloadUtils.PREFS, MODE_PRIVATE).getInt(COINS_KEY, 0);
    }

    public void addCoins(int coins) {
        // apply updates the in-memory preferences at once and writes to disk later, so showCoins
        // right after already reads the new total. Example: a balance of 10 plus
        // INTERSTITIAL_COINS gives 15.
        getSharedPreferences(DownloadUtils.PREFS, MODE_PRIVATE).edit().putInt(COINS_KEY, getCoins(this) + coins).apply();
        showCoins();
    }

    public void showCoins() {
        coinsText.setText(getString(R.string.coins_balance, getCoins(this)));
    }

    /** Both ad buttons are disabled until the timer ends; the timer shows the time left on them. */
    public void startCooldown() {
        new CoinsCooldownTask(this, 0).execute();
        interstitialButton.setEnabled(false);
        videoButton.setEnabled(false);
        // Kind 0 runs for COOLDOWN_MS, sixty seconds.
        new NavigationCountdownTimer(this, COOLDOWN_MS, 0).start();
    }

    public void purchaseItem(ProductDetails productDetails) {
        BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build();
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params))
                .build();
        BillingResult result = billingClient.launchBillingFlow(this, flowParams);
        // Only the launch itself is checked here; the outcome of the purchase arrives later at
        // PurchaseCallback.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            showPurchaseError(result);
        }
    }

    public void showPurchaseError(BillingResult result) {
        // The debug message is appended directly after the error text, with no separator.
        DownloadUtils.showMessage(this, getString(R.string.error_occ) + result.getDebugMessage());
    }
}

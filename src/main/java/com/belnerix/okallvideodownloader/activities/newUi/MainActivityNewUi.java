/*
 * Runs the main screen. Each card, toolbar button and dialog row gets a listener object that
 * carries this activity and a kind number, and the work is done by the static handler methods,
 * which take the activity as an argument. onCreate registers two permission launchers, prepares
 * the ads, adds the stories fragment, connects billing, asks for consent and checks the rating
 * conditions. When consent is known, the flow goes onConsentDone, then the form if needed, then
 * MobileAds.initialize, then onAdsReady, which loads the native ad unless the ads were bought
 * away. A link from the link dialog or the clipboard goes to startDownload: other sites go to
 * DownloadVideosMain, while Instagram gets up to MAX_FETCH_ATTEMPTS lookups before a hidden web
 * view takes over.
 */
package com.belnerix.okallvideodownloader.activities.newUi;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.ads.AdsManager;
import app.callbacks.AdFullScreenCallback;
import app.callbacks.AdInitListener;
import app.callbacks.BillingSetupListener;
import app.callbacks.DialogClickListener;
import app.callbacks.LinkDialogClickListener;
import app.callbacks.DialogDismissListener;
import app.callbacks.DialogTextClickListener;
import app.callbacks.InstaDownloadCallback;
import app.callbacks.InstaWebViewClient;
import app.callbacks.InstagramFetchThread;
import app.callbacks.InstagramPostService;
import app.callbacks.InstagramWebViewClient;
import app.callbacks.MainActivityCallbacks;
import app.callbacks.MainActivityClickListener;
import app.callbacks.MainDialogClickListener;
import app.callbacks.MainAlertDialogClickListener;
import app.databinding.MainNewDesignBinding;
import app.dispatch.CallbackDispatcher;
import app.dispatch2.ActivityHost;
import app.rating.RatingBuilder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.permissionx.guolindev.request.ExplainScope;
import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.extraFeatures.EarningAppWebviewActivity;
import com.belnerix.okallvideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;
import com.belnerix.okallvideodownloader.activities.AllSupportedApps;
import com.belnerix.okallvideodownloader.activities.BannerLoadTask;
import com.belnerix.okallvideodownloader.activities.CoinsConsumableItemsActivity;
import com.belnerix.okallvideodownloader.activities.InstagramBulkDownloaderSearch;
import com.belnerix.okallvideodownloader.activities.InstagramLoginActivity;
import com.belnerix.okallvideodownloader.activities.SubscriptionActivity;
import com.belnerix.okallvideodownloader.webservices.DownloadVideosMain;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Ref;
import prefs.InstaPrefsReader;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import utils.DownloadUtils;

/**
 * The new main screen: a card to paste a link and download it, cards that open the other features,
 * a menu of the app's dialogs (share, language, Instagram logout, permissions, update, remove ads,
 * rate, exit) and the Instagram downloads started from the link dialog.
 */
public class MainActivityNewUi extends ActivityHost {
    /** Instagram lookups one pasted link may take before the web-page fallback. */
    public static final int MAX_FETCH_ATTEMPTS = 4;
    /** The setting of the language dialog (in DownloadUtils.PREFS). */
    public static final String LANGUAGE_KEY = "language";
    /** Reward credited by the rewarded ads of the main screen. */
    public static int rewardAmount;

    /**
     * Set in onCreate. It is also read by the static handlers and by the hidden instaWebView
     * fallback.
     */
    public MainNewDesignBinding binding;
    /**
     * Purchase answers go to MainActivityCallbacks, and the connection answer goes to
     * BillingSetupListener.
     */
    public BillingClient billingClient;
    /**
     * Set by showMyDialog and set back to null by onDialogDismissed.
     */
    public Dialog progressDialog;
    /**
     * Reset to 0 in startDownload and increased by each lookup call. For example, calls 1 to 4
     * fetch, and call 5 hands the link to the web-page fallback.
     */
    public int fetchAttempts;
    /** The last link the clipboard offered, so it is offered once. */
    public String offeredLink = "";
    /** The language the language dialog has marked. */
    public String selectedLanguage = "";
    /**
     * False until the notification permission is answered.
     */
    public boolean notificationsAllowed;
    /**
     * Both launchers are registered in onCreate, because registerForActivityResult must run before
     * the activity is started.
     */
    public ActivityResultLauncher<String[]> storagePermissionLauncher;
    public ActivityResultLauncher<String> notificationPermissionLauncher;

    private String myInstaUsername = "";
    private String myVideoUrlIs = "";
    private String myPhotoUrlIs = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainNewDesignBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        // loadingView is filled by hand from the content view, so this line must come after
        // setContentView.
        binding.loadingView = findViewById(R.id.loading_view);
        storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new CallbackDispatcher(0));
        notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MainActivityCallbacks(this));

        // Each view gets its own MainActivityClickListener kind, from 0 to 9.
        findViewById(R.id.copylinkanddownloadcard).setOnClickListener(new MainActivityClickListener(this, 0));
        findViewById(R.id.whatsappcard).setOnClickListener(new MainActivityClickListener(this, 1));
        findViewById(R.id.videwGllery).setOnClickListener(new MainActivityClickListener(this, 2));
        findViewById(R.id.supportedapps).setOnClickListener(new MainActivityClickListener(this, 3));
        findViewById(R.id.settingpage).setOnClickListener(new MainActivityClickListener(this, 4));
        binding.subscriptionFab.setOnClickListener(new MainActivityClickListener(this, 5));
        findViewById(R.id.instaprivatefbprivate).setOnClickListener(new MainActivityClickListener(this, 6));
        findViewById(R.id.bulkdownloader).setOnClickListener(new MainActivityClickListener(this, 7));
        binding.toolbarHolder.toolbar.setNavigationOnClickListener(new MainActivityClickListener(this, 8));
        findViewById(R.id.img).setOnClickListener(new MainActivityClickListener(this, 9));
        // The Instagram line shows the stored login state from the start.
        showLoginState();
        AdsManager.initAdUnitIds(this);
        AdsManager.loadInterstitialAd(this);
        // The Instagram and Facebook stories page, below the cards.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.stories_page, new DownloadMainFragmentNewUi()).commit();
        }

        billingClient = BillingClient.newBuilder(this).setListener(new MainActivityCallbacks(this)).build();
        billingClient.startConnection(new BillingSetupListener(this));
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // A successful consent update goes to MainActivityCallbacks, and a failure goes to
        // CallbackDispatcher kind 0.
        consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                new MainActivityCallbacks(this), new CallbackDispatcher(0));
        // The rate-the-app dialog, once the app has been used on 3 days and started 5 times.
        RatingBuilder rating = new RatingBuilder(this);
        rating.setMinDays(3);
        rating.setMinLaunchTimes();
        rating.setMinDaysToShowAgain(10);
        rating.setMinLaunchTimesToShowAgain();
        rating.setRatingThreshold();
        // The rating dialog shows only when the configured thresholds are met.
        rating.checkConditionsAndShow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs every time the screen comes back, for example after the user copies a link in
        // another app.
        offerClipboardLink();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the Instagram login request. The label is refreshed whatever the result code is.
        if (requestCode == 200) {
            showLoginState();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. It opens the exit dialog, whose exit button calls
        // finishAffinity.
        showExitDialog();
    }

    // ---- the cards and buttons of the screen (MainActivityClickListener 0-9) ----

    /** The paste-link card: the link dialog. */
    public static void onPasteLinkCardClick(MainActivityNewUi ui, View view) {
        // The link dialog opens with an empty field.
        ui.showLinkDialog("");
    }

    /** The WhatsApp card: the status saver (the gallery on its status saver tab). */
    public static void onWhatsappCardClick(MainActivityNewUi ui, View view) {
        // Position 2 is the WhatsApp status saver tab in the gallery's tab order.
        ui.startActivity(new Intent(ui, GalleryActivityNewUi.class).putExtra("position", 2));
    }

    /** The gallery button: the downloads gallery. */
    public static void onGalleryClick(MainActivityNewUi ui, View view) {
        ui.startActivity(new Intent(ui, GalleryActivityNewUi.class));
    }

    /** The supported-apps button. */
    public static void onSupportedAppsClick(MainActivityNewUi ui, View view) {
        ui.startActivity(new Intent(ui, AllSupportedApps.class));
    }

    /** The settings button. */
    public static void onSettingsClick(MainActivityNewUi ui, View view) {
        ui.startActivity(new Intent(ui, SettingActivity.class));
    }

    /** The remove-ads button: the subscribe dialog. */
    public static void onRemoveAdsClick(MainActivityNewUi ui, View view) {
        // Alert kind 4 is the subscribe kind, which the menu's remove-ads row also uses.
        ui.showAlert(R.string.remove_ads, R.string.subscribe_message, R.string.subscribe, 4);
    }

    /** The Instagram line: log in, or log out when logged in. */
    public static void onInstagramLoginClick(MainActivityNewUi ui, View view) {
        if (ui.isLoggedIn()) {
            // Alert kind 5 leads to onLogoutDialogClick.
            ui.showAlert(R.string.logout, R.string.logout_message, R.string.logout, 5);
        } else {
            // Request code 200 brings the user back to onActivityResult, which refreshes the login
            // label.
            ui.startActivityForResult(new Intent(ui, InstagramLoginActivity.class), 200);
        }
    }

    /** The bulk-downloader card. */
    public static void onBulkDownloaderClick(MainActivityNewUi ui, View view) {
        ui.startActivity(new Intent(ui, InstagramBulkDownloaderSearch.class));
    }

    /** The toolbar's menu button: the menu dialog. */
    public static void onMenuClick(MainActivityNewUi ui, View view) {
        // Rows share MainDialogClickListener with kinds 1 to 8, while kind 0 belongs to the link
        // dialog's login line. Three rows use lambdas that go through openFromMenu, and the exit
        // row uses the other constructor.
        Dialog dialog = new Dialog(ui);
        dialog.setContentView(R.layout.dialog_main_menu);
        dialog.findViewById(R.id.menu_share).setOnClickListener(new MainDialogClickListener(ui, dialog, 1));
        dialog.findViewById(R.id.menu_language).setOnClickListener(new MainDialogClickListener(ui, dialog, 2));
        dialog.findViewById(R.id.menu_logout).setOnClickListener(new MainDialogClickListener(ui, dialog, 3));
        dialog.findViewById(R.id.menu_storage).setOnClickListener(new MainDialogClickListener(ui, dialog, 4));
        dialog.findViewById(R.id.menu_notifications).setOnClickListener(new MainDialogClickListener(ui, dialog, 5));
        dialog.findViewById(R.id.menu_update).setOnClickListener(new MainDialogClickListener(ui, dialog, 6));
        dialog.findViewById(R.id.menu_remove_ads).setOnClickListener(new MainDialogClickListener(ui, dialog, 7));
        dialog.findViewById(R.id.menu_rate).setOnClickListener(new MainDialogClickListener(ui, dialog, 8));
        dialog.findViewById(R.id.menu_wallpaper).setOnClickListener(v -> ui.openFromMenu(dialog, MainActivityLivewallpaper.class));
        dialog.findViewById(R.id.menu_earning).setOnClickListener(v -> ui.openFromMenu(dialog, EarningAppWebviewActivity.class));
        dialog.findViewById(R.id.menu_coins).setOnClickListener(v -> ui.openFromMenu(dialog, CoinsConsumableItemsActivity.class));
        dialog.findViewById(R.id.menu_exit).setOnClickListener(new MainDialogClickListener(dialog, ui));
        dialog.show();
    }

    /** The WhatsApp card's icon: WhatsApp itself, to watch the statuses before saving them. */
    public static void onWhatsappIconClick(MainActivityNewUi ui, View view) {
        // getLaunchIntentForPackage returns null when the WhatsApp package is not installed or is
        // not visible to this app.
        Intent intent = ui.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
        if (intent == null) {
            DownloadUtils.showMessage(ui, ui.getString(R.string.whatsapp_not_installed));
        } else {
            ui.startActivity(intent);
        }
    }

    // ---- the views of the dialogs (MainDialogClickListener 0-9) ----

    /** The link dialog's Instagram line: log in, or log out when logged in. */
    public static void onLinkDialogLoginClick(Dialog dialog, MainActivityNewUi ui, View view) {
        // The link dialog is dismissed before the login or logout step runs.
        dialog.dismiss();
        onInstagramLoginClick(ui, view);
    }

    public static void onMenuShareClick(Dialog dialog, MainActivityNewUi ui, View view) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the store page of this app, built from its package name.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + ui.getPackageName());
        ui.startActivity(Intent.createChooser(intent, ui.getString(R.string.share)));
    }

    /** Menu: the language dialog, one row a language and an apply button. */
    public static void onMenuLanguageClick(Dialog dialog, MainActivityNewUi ui, View view) {
        dialog.dismiss();
        Dialog languages = new Dialog(ui);
        languages.setContentView(R.layout.dialog_language);
        // One Ref holder is shared by every row and by the apply button, so they all see one
        // mutable choice. It starts from the saved language, with "en" as the default.
        Ref.ObjectRef<String> selected = new Ref.ObjectRef<>();
        selected.element = ui.getSharedPreferences(DownloadUtils.PREFS, MODE_PRIVATE).getString(LANGUAGE_KEY, "en");
        languages.findViewById(R.id.language_en).setOnClickListener(new DialogTextClickListener(languages, ui, selected, "en", 0));
        languages.findViewById(R.id.language_es).setOnClickListener(new DialogTextClickListener(languages, ui, selected, "es", 0));
        languages.findViewById(R.id.language_hi).setOnClickListener(new DialogTextClickListener(languages, ui, selected, "hi", 0));
        // The apply row's language argument is empty, because the choice is read from the shared
        // holder instead.
        languages.findViewById(R.id.language_apply).setOnClickListener(new DialogTextClickListener(languages, ui, selected, "", 1));
        languages.show();
    }

    public static void onMenuLogoutClick(Dialog dialog, MainActivityNewUi ui, View view) {
        dialog.dismiss();
        // Logout is offered only when a cookie is stored. Otherwise a message says nobody is
        // logged in.
        if (ui.isLoggedIn()) {
            ui.showAlert(R.string.logout, R.string.logout_message, R.string.logout, 5);
        } else {
            DownloadUtils.showMessage(ui, ui.getString(R.string.not_logged_in));
        }
    }

    public static void onMenuStorageClick(Dialog dialog, MainActivityNewUi ui, View view) {
        dialog.dismiss();
        // Alert kind 6 leads to onStorageDialogClick.
        ui.showAlert(R.string.storage_permission, R.string.storage_permission_message, R.string.allow, 6);
    }

    public static void onMenuNotificationsClick(Dialog dialog, MainActivityNewUi ui, View view) {
        dialog.dismiss();
        // Alert kind 2 leads to onPermissionDialogClick.
        ui.showAlert(R.string.notifications, R.string.notifications_message, R.string.allow, 2);
    }

    public static void onMenuUpdateClick(Dialog dialog, MainActivityNewUi ui, View view) {
        dialog.dismiss();
        // Alert kind 3 leads to onUpdateDialogClick.
        ui.showAlert(R.string.update, R.string.update_message, R.string.update, 3);
    }

    public static void onMenuRemoveAdsClick(Dialog dialog, MainActivityNewUi ui, View view) {
        dialog.dismiss();
        ui.showAlert(R.string.remove_ads, R.string.subscribe_message, R.string.subscribe, 4);
    }

    public static void onMenuRateClick(Dialog dialog, MainActivityNewUi ui, View view) {
        dialog.dismiss();
        // Alert kind 1 leads to onRateDialogClick.
        ui.showAlert(R.string.rate, R.string.rate_message, R.string.rate, 1);
    }

    public static void onMenuExitClick(Dialog dialog, MainActivityNewUi ui, View view) {
        dialog.dismiss();
        // The menu's exit row leads to the same dialog as the back button.
        ui.showExitDialog();
    }

    // ---- the link dialog (LinkDialogClickListener, DialogDismissListener 0) ----

    /** Paste: the clipboard's text into the link field. */
    public static void onLinkPasteClick(Dialog dialog, MainActivityNewUi ui, Ref.ObjectRef links, View view) {
        ((EditText) links.element).setText(ui.clipboardText());
    }

    /** Download: the link of the field. */
    public static void onLinkDownloadClick(Dialog dialog, MainActivityNewUi ui, Ref.ObjectRef links, View view) {
        // The field is trimmed first, so a field holding only spaces counts as empty, and the
        // dialog stays open with a message.
        String link = ((EditText) links.element).getText().toString().trim();
        if (link.isEmpty()) {
            DownloadUtils.showMessage(ui, ui.getString(R.string.enter_link));
            return;
        }
        // The dialog closes only when there is a link to download.
        dialog.dismiss();
        ui.startDownload(link);
    }

    /** Clear: empties the link field. */
    public static void onLinkClearClick(Dialog dialog, View view) {
        ((EditText) dialog.findViewById(R.id.et_link)).setText("");
    }

    // ---- the clipboard link dialog (DialogClickListener 0-2) ----

    public static void onClipboardDownloadClick(Dialog dialog, MainActivityNewUi ui, String link, View view) {
        dialog.dismiss();
        ui.startDownload(link);
    }

    public static void onClipboardCancelClick(Dialog dialog, MainActivityNewUi ui, String link, View view) {
        dialog.dismiss();
    }

    /**
     * Edit reopens the link dialog with the clipboard link filled in.
     */
    public static void onClipboardEditClick(Dialog dialog, MainActivityNewUi ui, String link, View view) {
        dialog.dismiss();
        ui.showLinkDialog(link);
    }

    // ---- the language dialog (DialogTextClickListener 0, 1) ----

    public static void onLanguageClick(Dialog dialog, MainActivityNewUi ui, Ref.ObjectRef selected, String language, View view) {
        // A tap only marks the language and shows the tapped row's text in the chosen label.
        // Nothing is saved until the choice is applied and confirmed.
        selected.element = language;
        ((TextView) dialog.findViewById(R.id.language_chosen)).setText(((TextView) view).getText());
    }

    public static void onLanguageApplyClick(Dialog dialog, MainActivityNewUi ui, Ref.ObjectRef selected, String language, View view) {
        dialog.dismiss();
        // The choice is kept on the activity, because the confirming alert's handler receives only
        // the activity.
        ui.selectedLanguage = (String) selected.element;
        // Alert kind 7 leads to onLanguageDialogClick.
        ui.showAlert(R.string.language, R.string.language_message, R.string.apply, 7);
    }

    // ---- AlertDialog buttons (MainAlertDialogClickListener 0-7) ----

    public static void onExitDialogClick(MainActivityNewUi ui, DialogInterface dialog, int which) {
        dialog.dismiss();
        // finishAffinity finishes this activity and every activity below it in the same task.
        ui.finishAffinity();
    }

    public static void onRateDialogClick(MainActivityNewUi ui, DialogInterface dialog, int which) {
        dialog.dismiss();
        ui.openStorePage();
    }

    /** Notifications: asks for the permission (its answer comes to onNotificationPermissionResult). */
    public static void onPermissionDialogClick(MainActivityNewUi ui, DialogInterface dialog, int which) {
        dialog.dismiss();
        // The answer comes back through the launcher registered in onCreate.
        ui.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
    }

    public static void onUpdateDialogClick(MainActivityNewUi ui, DialogInterface dialog, int which) {
        dialog.dismiss();
        ui.openStorePage();
    }

    public static void onSubscribeDialogClick(MainActivityNewUi ui, DialogInterface dialog, int which) {
        dialog.dismiss();
        ui.startActivity(new Intent(ui, SubscriptionActivity.class));
    }

    /** Logout: forgets the Instagram session. */
    public static void onLogoutDialogClick(MainActivityNewUi ui, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Clearing the stored preferences removes the Instagram cookie, so isLoggedIn turns false
        // and the label is refreshed.
        new InstaPrefsReader(ui).clearPreference();
        ui.showLoginState();
        DownloadUtils.showMessage(ui, ui.getString(R.string.logged_out));
    }

    /** Storage: asks for the storage permissions (their answer comes to onStoragePermissionsResult). */
    public static void onStorageDialogClick(MainActivityNewUi ui, DialogInterface dialog, int which) {
        dialog.dismiss();
        ui.storagePermissionLauncher.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /** Language: keeps the marked language and shows the screen in it. */
    public static void onLanguageDialogClick(MainActivityNewUi ui, DialogInterface dialog, int which) {
        dialog.dismiss();
        // apply writes the language in the background, before the screen is recreated.
        ui.getSharedPreferences(DownloadUtils.PREFS, MODE_PRIVATE).edit().putString(LANGUAGE_KEY, ui.selectedLanguage).apply();
        // The current configuration is copied with the new locale and applied to the resources.
        // For example, "es" makes the recreated screen load the Spanish strings.
        Configuration configuration = new Configuration(ui.getResources().getConfiguration());
        configuration.setLocale(new Locale(ui.selectedLanguage));
        ui.getResources().updateConfiguration(configuration, ui.getResources().getDisplayMetrics());
        // recreate rebuilds the activity with saved state, so onCreate does not add the stories
        // fragment a second time.
        ui.recreate();
    }

    public static void onDialogDismissed(MainActivityNewUi ui, DialogInterface dialog) {
        // Clears the field so that it no longer points to the dismissed dialog.
        ui.progressDialog = null;
    }

    // ---- results, consent, ads and billing ----

    /** The notifications permission's answer. */
    public static void onNotificationPermissionResult(MainActivityNewUi ui, Boolean granted) {
        // Boolean.TRUE.equals turns a null answer into false.
        ui.notificationsAllowed = Boolean.TRUE.equals(granted);
    }

    /** The storage permissions' answer. */
    public static void onStoragePermissionsResult(Map result) {
        // The storage permission answer is only logged.
        Log.d("permissions", "storage permissions: " + result);
    }

    /** Permissions the user refused: the request explains why they are needed. */
    public static void handleListResult(ExplainScope result, List list) {
        result.showRequestReasonDialog(list, "The app needs these permissions to save your downloads", "OK", "Cancel");
    }

    public static void onConsentInfoUpdateFailed(FormError error) {
        // A failed consent update is only logged, so the ads are not started on this path.
        Log.w("consent", error.getErrorCode() + ": " + error.getMessage());
    }

    public static void onConsentFormLoadFailed(FormError error) {
        // A consent form that fails to load is only logged.
        Log.w("consent", error.getErrorCode() + ": " + error.getMessage());
    }

    public static void onRewardEarned(RewardItem item) {
        // The static total is added to on every reward and survives for as long as the process
        // lives.
        rewardAmount += item.getAmount();
    }

    public static void onOtherRewardEarned(RewardItem item) {
        rewardAmount += item.getAmount();
    }

    /** Consent is known: a form when one is needed, then the ads. */
    public static void onConsentDone(MainActivityNewUi ui) {
        // The two checks are independent. With a form available and ads already allowed, the form
        // is loaded and the ads start at once.
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(ui);
        if (consentInformation.isConsentFormAvailable()) {
            UserMessagingPlatform.loadConsentForm(ui, new MainActivityCallbacks(ui), new CallbackDispatcher(0));
        }
        if (consentInformation.canRequestAds()) {
            MobileAds.initialize(ui, new AdInitListener(ui, 0));
        }
    }

    public static void showConsentForm(MainActivityNewUi ui, ConsentForm consentForm) {
        // The dismissal error is not inspected. Once the form closes, the ads start if they can
        // now be requested.
        consentForm.show(ui, error -> {
            if (UserMessagingPlatform.getConsentInformation(ui).canRequestAds()) {
                // AdInitListener kind 1 marks initialization after the form, and kind 0 marks
                // initialization straight from onConsentDone.
                MobileAds.initialize(ui, new AdInitListener(ui, 1));
            }
        });
    }

    /** Ads are ready: the native ad in the ad frame, unless the ads were removed. */
    public static void onAdsInitialized(MainActivityNewUi ui, InitializationStatus status) {
        onAdsReady(ui, status);
    }

    public static void onAdsReady(MainActivityNewUi ui, InitializationStatus status) {
        // The native ad is skipped when the ads were bought away or when the activity is already
        // finishing.
        if (DownloadUtils.isPurchased || ui.isFinishing()) {
            return;
        }
        // The native ad is loaded into the fl_adplaceholder frame.
        new BannerLoadTask(ui, ui.findViewById(R.id.fl_adplaceholder), 0).execute(new Void[0]);
    }

    /** A purchase flow ended. */
    public static void handlePurchases(MainActivityNewUi ui, BillingResult billingResult, List purchases) {
        // A null purchase list or any code other than OK changes nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Object purchase : purchases) {
                ui.handlesAlreadyPurchased((Purchase) purchase);
            }
        }
    }

    /** An owned subscription removes the ads. */
    public void handlesAlreadyPurchased(Purchase purchase) {
        // A purchase in any state other than PURCHASED, a pending one for example, leaves the ads
        // in place.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        DownloadUtils.isPurchased = true;
        AdsManager.removeAds();
        // The purchase is also recorded in the "whatsapp_pref" preferences under the key
        // "inappads". Mode 0 is MODE_PRIVATE.
        getSharedPreferences("whatsapp_pref", 0).edit().putString("inappads", "ppp").apply();
        // The views are hidden on the UI thread, because this may be called from a billing
        // callback rather than the main thread.
        runOnUiThread(() -> {
            binding.subscriptionFab.setVisibility(View.GONE);
            findViewById(R.id.fl_adplaceholder).setVisibility(View.GONE);
        });
    }

    /** Asks the store for the remove-ads subscription. */
    public void loadAllSubscribePackage() {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(getString(R.string.remove_ads_product_id))
                .setProductType(BillingClient.ProductType.SUBS).build();
        // The answer is only logged as a count of the offers.
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                        .setProductList(Collections.singletonList(product)).build(),
                (billingResult, list) -> Log.d("mypurchase", "subscriptions offered: " + list.size()));
    }

    // ---- the Instagram download ----

    /** Downloads a link: an Instagram post or reel here; other sites go to their own path. */
    public void startDownload(String link) {
        // The interstitial is requested for every link before the site is even checked.
        AdsManager.showInterstitialAd(this, new AdFullScreenCallback(this, 0));
        if (!link.contains("instagram.com")) {
            DownloadVideosMain.Start(this, link);
            return;
        }
        // The progress dialog opens and the counter starts from zero. The cookie is sent only when
        // someone is logged in, otherwise an empty string is used.
        showMyDialog();
        fetchAttempts = 0;
        downloadInstagramImageOrVideodata(link, isLoggedIn() ? loginCookie() : "");
    }

    /**
     * Asks Instagram for the post of the link (the post page's answer without a cookie, the
     * logged-in lookup with one) on a worker thread; after MAX_FETCH_ATTEMPTS the web-page
     * fallback takes over.
     */
    public void downloadInstagramImageOrVideodata(String url, String cookie) {
        // This is a pre-increment. With MAX_FETCH_ATTEMPTS 4, the fifth call sees 5 > 4 and stops
        // looking up.
        if (++fetchAttempts > MAX_FETCH_ATTEMPTS) {
            // The fallback runs on the UI thread, because WebView must be used from the main
            // thread, and this method may be called from a worker.
            runOnUiThread(() -> downloadFromWebPage(url));
            return;
        }
        // The last argument picks the lookup mode: 0 without a cookie and 1 with one.
        new InstagramFetchThread(postApiUrl(url), cookie, 0, this, cookie.isEmpty() ? 0 : 1).start();
    }

    /** The same through Retrofit; after MAX_FETCH_ATTEMPTS the other web page takes over. */
    public void downloadInstagramImageOrVideodata_old(String url, String cookie) {
        // This shares fetchAttempts with the thread version, so both count against the same limit.
        if (++fetchAttempts > MAX_FETCH_ATTEMPTS) {
            runOnUiThread(() -> downloadFromOtherWebPage(url));
            return;
        }
        InstagramPostService service = new Retrofit.Builder().baseUrl("https://www.instagram.com/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(InstagramPostService.class);
        // The first entry of DownloadUtils.userAgentsList is sent as the User-Agent.
        service.getPost(postApiUrl(url), cookie, DownloadUtils.userAgentsList[0])
                .enqueue(new InstaDownloadCallback(cookie.isEmpty() ? 0 : 1, this, url));
    }

    /** The web-page fallback: a downloader page in the hidden web view finds the post's files. */
    public void downloadFromWebPage(String url) {
        // Ref holders let the web view client fill shared photo and video lists across its page
        // callbacks.
        Ref.ObjectRef<ArrayList<String>> photoLinks = new Ref.ObjectRef<>();
        photoLinks.element = new ArrayList<>();
        Ref.ObjectRef<ArrayList<String>> videoLinks = new Ref.ObjectRef<>();
        videoLinks.element = new ArrayList<>();
        WebView webView = binding.instaWebView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The client is given the post's clean link, two single-flag arrays, a main-thread Handler
        // and the two lists.
        webView.setWebViewClient(new InstagramWebViewClient(postLink(url), new boolean[1], this, new Handler(Looper.getMainLooper()),
                photoLinks, videoLinks, new boolean[1], InstagramWebViewClient.DEFAULT_MODE));
        // The downloader page comes from a string resource. The post link travels only inside the
        // client.
        webView.loadUrl(getString(R.string.insta_web_page));
    }

    public void downloadFromOtherWebPage(String url) {
        WebView webView = binding.instaWebView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The link is the same as in downloadFromWebPage, but the client here is
        // InstaWebViewClient, with fresh lists and a BooleanRef.
        webView.setWebViewClient(new InstaWebViewClient(postLink(url), this, new Handler(Looper.getMainLooper()),
                new ArrayList<>(), new ArrayList<>(), new Ref.BooleanRef(), InstaWebViewClient.MODE_DEFAULT));
        webView.loadUrl(getString(R.string.insta_web_page2));
    }

    /** The post's JSON address: the post's link, then "?__a=1&__d=dis". */
    public static String postApiUrl(String link) {
        return postLink(link) + "?__a=1&__d=dis";
    }

    /** The post's link without its query, ending in "/". */
    public static String postLink(String link) {
        String url = link.trim();
        int query = url.indexOf('?');
        if (query >= 0) {
            url = url.substring(0, query);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public boolean isLoggedIn() {
        // Any stored cookie that is not null counts as a login.
        return loginCookie() != null;
    }

    public String loginCookie() {
        return new InstaPrefsReader(this).cookie();
    }

    public void showLoginState() {
        ((TextView) findViewById(R.id.instaprivatefbprivate)).setText(isLoggedIn() ? R.string.logged_in_insta : R.string.logininsta);
    }

    // ---- dialogs ----

    public void showLinkDialog(String link) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_link);
        // A Ref holds the field so that the paste and download listeners share it.
        Ref.ObjectRef<EditText> links = new Ref.ObjectRef<>();
        links.element = dialog.findViewById(R.id.et_link);
        links.element.setText(link);
        dialog.findViewById(R.id.btn_paste).setOnClickListener(new LinkDialogClickListener(dialog, this, links, 0));
        dialog.findViewById(R.id.btn_download).setOnClickListener(new LinkDialogClickListener(dialog, this, links, 1));
        // Clear and close use DialogDismissListener kinds 0 and 1.
        dialog.findViewById(R.id.btn_clear).setOnClickListener(new DialogDismissListener(dialog, 0));
        dialog.findViewById(R.id.btn_close).setOnClickListener(new DialogDismissListener(dialog, 1));
        TextView login = dialog.findViewById(R.id.tv_login);
        login.setText(isLoggedIn() ? R.string.logged_in_insta : R.string.logininsta);
        // The login line uses MainDialogClickListener kind 0, which leads to
        // onLinkDialogLoginClick.
        login.setOnClickListener(new MainDialogClickListener(this, dialog, 0));
        dialog.show();
    }

    /** A link copied elsewhere is offered once when the screen comes back. */
    public void offerClipboardLink() {
        // The clipboard is read only from onResume.
        String link = clipboardText().trim();
        // startsWith("http") accepts both http and https. A link equal to the last offered one is
        // skipped, but copying A, then B, then A again offers A a second time.
        if (!link.startsWith("http") || link.equals(offeredLink)) {
            return;
        }
        // The link is recorded before the dialog shows, so coming back to the screen does not
        // offer it again.
        offeredLink = link;
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_clipboard_link);
        ((TextView) dialog.findViewById(R.id.tv_clipboard_link)).setText(link);
        // The download button uses the constructor without a kind, while cancel and edit use kinds
        // 1 and 2.
        dialog.findViewById(R.id.btn_clip_download).setOnClickListener(new DialogClickListener(dialog, link, this));
        dialog.findViewById(R.id.btn_clip_cancel).setOnClickListener(new DialogClickListener(dialog, this, link, 1));
        dialog.findViewById(R.id.btn_clip_edit).setOnClickListener(new DialogClickListener(dialog, this, link, 2));
        dialog.show();
    }

    public void showExitDialog() {
        // The negative button has a null listener, so it only closes the dialog.
        new AlertDialog.Builder(this).setTitle(R.string.exit).setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit, new MainAlertDialogClickListener(this, 0))
                .setNeutralButton(R.string.rate, new MainAlertDialogClickListener(this, 1))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /** An AlertDialog whose positive button runs MainAlertDialogClickListener of the kind. */
    public void showAlert(int title, int message, int positive, int kind) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(positive, new MainAlertDialogClickListener(this, kind))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /** A menu row that opens a screen: closes the menu and starts it. */
    public void openFromMenu(Dialog menu, Class<?> screen) {
        menu.dismiss();
        startActivity(new Intent(this, screen));
    }

    public void openStorePage() {
        try {
            // If no app handles the market: scheme, startActivity throws
            // ActivityNotFoundException, and the web address of the store page is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // No clipboard, no clip, or a clip with no items gives an empty string. Only the first
        // item is read.
        if (clipboard == null || !clipboard.hasPrimaryClip() || clipboard.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        // getText is null for non-text clip items, such as a URI or an intent, and that case also
        // gives an empty string.
        CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }

    public void showMyDialog() {
        // The dialog cannot be cancelled by the user, so only dismissMyDialog closes it.
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.fetching_media).setCancelable(false).create();
        dialog.setOnDismissListener(new com.belnerix.okallvideodownloader.activities.DismissListener(this, 1));
        // The field is set before the dialog shows, so dismissMyDialog can reach it as soon as the
        // dialog is visible.
        progressDialog = dialog;
        dialog.show();
    }

    /** Closes the progress dialog; callable from the download threads. */
    public void dismissMyDialog() {
        // A call from a worker thread posts itself again to the UI thread and returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(this::dismissMyDialog);
            return;
        }
        // The null and isShowing checks make repeated calls harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public String getMyInstaUsername() {
        return myInstaUsername;
    }

    public void setMyInstaUsername(String myInstaUsername) {
        this.myInstaUsername = myInstaUsername;
    }

    public String getMyVideoUrlIs() {
        return myVideoUrlIs;
    }

    public void setMyVideoUrlIs(String myVideoUrlIs) {
        this.myVideoUrlIs = myVideoUrlIs;
    }

    public String getMyPhotoUrlIs() {
        return myPhotoUrlIs;
    }

    public void setMyPhotoUrlIs(String myPhotoUrlIs) {
        this.myPhotoUrlIs = myPhotoUrlIs;
    }
}

/*
 * Robolectric tests of the new main screen, in which each card, the subscription button, the
 * toolbar menu's rows and the link dialogs must start the expected activity or change the expected
 * state. Three helpers carry the shared steps. One clicks a view and reads back the class of the
 * next started activity, one presses the latest alert dialog's positive button and drains the main
 * looper, and one finds the toolbar menu button by its content description. The tests rely on the
 * clipboard, SharedPreferences and the WebSites helper, and each builds a fresh activity. The last
 * test walks every way offered by the first three rows of the supported-apps list.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belnerix.okallvideodownloader.activities.AllSupportedApps;
import com.belnerix.okallvideodownloader.activities.CoinsConsumableItemsActivity;
import com.belnerix.okallvideodownloader.activities.GetLinkThroughWebView;
import com.belnerix.okallvideodownloader.extraFeatures.EarningAppWebviewActivity;
import com.belnerix.okallvideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;
import com.belnerix.okallvideodownloader.activities.InstagramBulkDownloaderSearch;
import com.belnerix.okallvideodownloader.activities.SubscriptionActivity;
import com.belnerix.okallvideodownloader.activities.newUi.GalleryActivityNewUi;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;
import com.belnerix.okallvideodownloader.activities.newUi.SettingActivity;
import com.belnerix.okallvideodownloader.webservices.DownloadVideosMain;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import utils.DownloadUtils;
import websites.WebSites;

/** The cards, the menu and the dialogs of the new main screen open what they name. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenNewUiTest {

    /**
     * Returns the class name of the activity the click started. If the click started none,
     * getComponent is called on null, and the resulting NullPointerException fails the test.
     */
    static String clickAndGetStarted(MainActivityNewUi main, int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Presses the positive button of the most recently shown framework AlertDialog, then idles the
     * main looper so work posted by the button's listener runs before the caller asserts. The
     * latest dialog must be an android.app.AlertDialog, or the cast throws.
     */
    static void clickPositive() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the toolbar's menu button. */
    static void openMenu(MainActivityNewUi main) {
        ArrayList<View> found = new ArrayList<>();
        // The button is found by its content description, the menu string, rather than by an id,
        // and the first match is clicked. The toolbar must therefore hold at least one view with
        // that description.
        main.binding.toolbarHolder.toolbar.findViewsWithText(found, main.getString(R.string.menu), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    @Test
    public void cardsOpenTheirScreens() {
        MainActivityNewUi main = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        // The whatsappcard and videwGllery cards both lead to the same gallery activity.
        assertEquals(GalleryActivityNewUi.class.getName(), clickAndGetStarted(main, R.id.whatsappcard));
        assertEquals(GalleryActivityNewUi.class.getName(), clickAndGetStarted(main, R.id.videwGllery));
        assertEquals(AllSupportedApps.class.getName(), clickAndGetStarted(main, R.id.supportedapps));
        assertEquals(SettingActivity.class.getName(), clickAndGetStarted(main, R.id.settingpage));
        assertEquals(InstagramBulkDownloaderSearch.class.getName(), clickAndGetStarted(main, R.id.bulkdownloader));

        // The subscription button first shows a confirmation dialog, and only its positive button
        // starts the subscription screen.
        main.binding.subscriptionFab.performClick();
        clickPositive();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.copylinkanddownloadcard).performClick();
        Dialog linkDialog = ShadowDialog.getLatestDialog();
        assertTrue(linkDialog.isShowing());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Paste reads the clip set here, so the field must show this exact link. Clear then
        // empties the field and Close dismisses the dialog.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.instagram.com/p/ABC123/"));
        linkDialog.findViewById(R.id.btn_paste).performClick();
        EditText field = linkDialog.findViewById(R.id.et_link);
        assertEquals("https://www.instagram.com/p/ABC123/", field.getText().toString());
        linkDialog.findViewById(R.id.btn_clear).performClick();
        assertEquals("", field.getText().toString());
        linkDialog.findViewById(R.id.btn_close).performClick();
        assertTrue(!linkDialog.isShowing());
    }

    @Test
    public void otherSitesLinkGoesToTheirDownloader() throws Exception {
        WebSites.start();
        WebSites.reset();
        // No answer is registered with WebSites, so the request made for this link gets the 404
        // named below.
        MainActivityNewUi main = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        main.findViewById(R.id.copylinkanddownloadcard).performClick();
        Dialog linkDialog = ShadowDialog.getLatestDialog();
        ((EditText) linkDialog.findViewById(R.id.et_link)).setText("https://www.tiktok.com/@someone/video/7100000000000000001");
        linkDialog.findViewById(R.id.btn_download).performClick();
        // Download hands the link to DownloadVideosMain, whose static activity and progress dialog
        // fields are checked directly.
        assertSame(main, DownloadVideosMain.activity);
        assertTrue(DownloadVideosMain.progressDialog.isShowing());
        // the site's answer (none given: 404) comes back on this test's main looper, not a later test's
        InstagramStoriesTest.waitFor(() -> !DownloadVideosMain.progressDialog.isShowing());
    }

    @Test
    public void menuDialogsShareChangeLanguageAndExit() {
        ActivityController<MainActivityNewUi> controller = Robolectric.buildActivity(MainActivityNewUi.class).setup();
        MainActivityNewUi main = controller.get();
        openMenu(main);
        Dialog menu = ShadowDialog.getLatestDialog();
        // Share starts a chooser wrapping a send intent whose text ends with id= followed by the
        // package name.
        menu.findViewById(R.id.menu_share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + main.getPackageName()));

        openMenu(main);
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_language).performClick();
        Dialog languages = ShadowDialog.getLatestDialog();
        // Picking Spanish only updates the chosen-language label. Apply then asks for
        // confirmation, and the positive button stores es under LANGUAGE_KEY in the
        // DownloadUtils.PREFS file.
        languages.findViewById(R.id.language_es).performClick();
        assertEquals(main.getString(R.string.language_spanish), ((TextView) languages.findViewById(R.id.language_chosen)).getText().toString());
        languages.findViewById(R.id.language_apply).performClick();
        clickPositive();
        assertEquals("es", main.getSharedPreferences(DownloadUtils.PREFS, Context.MODE_PRIVATE).getString(MainActivityNewUi.LANGUAGE_KEY, ""));

        // A fresh screen is used for the exit check, so isFinishing reflects only the exit
        // confirmation.
        main = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        openMenu(main);
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_exit).performClick();
        clickPositive();
        assertTrue(main.isFinishing());
    }

    @Test
    public void copiedLinkIsOfferedOnceAndDownloadedFromItsDialog() {
        // The clipboard is filled before the screen starts, so the link offer dialog is already
        // showing when setup returns.
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", "https://www.instagram.com/p/ABC123/"));
        ActivityController<MainActivityNewUi> controller = Robolectric.buildActivity(MainActivityNewUi.class).setup();
        MainActivityNewUi main = controller.get();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(offer);
        assertEquals("https://www.instagram.com/p/ABC123/", ((TextView) offer.findViewById(R.id.tv_clipboard_link)).getText().toString());
        // Edit moves the offered link into the normal link dialog's field.
        offer.findViewById(R.id.btn_clip_edit).performClick();
        Dialog linkDialog = ShadowDialog.getLatestDialog();
        assertEquals("https://www.instagram.com/p/ABC123/", ((EditText) linkDialog.findViewById(R.id.et_link)).getText().toString());
        linkDialog.dismiss();
        // After the dialog is dismissed and the screen is paused and resumed, no new dialog
        // appears; the latest is still the dismissed link dialog, so the same clip is offered only
        // once.
        controller.pause().resume();
        assertEquals(linkDialog, ShadowDialog.getLatestDialog());
    }

    /** The screens the menu, a pasted link's site and the supported-apps rows open. */
    @Test
    public void menuRowsSiteLinksAndSupportedAppsOpenTheirScreens() {
        MainActivityNewUi main = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        openMenu(main);
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_wallpaper).performClick();
        assertEquals(MainActivityLivewallpaper.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        openMenu(main);
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_earning).performClick();
        assertEquals(EarningAppWebviewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        openMenu(main);
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_coins).performClick();
        assertEquals(CoinsConsumableItemsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.copylinkanddownloadcard).performClick();
        Dialog linkDialog = ShadowDialog.getLatestDialog();
        ((EditText) linkDialog.findViewById(R.id.et_link)).setText("https://fb.watch/abc123/");
        // This link does not go to DownloadVideosMain; it opens GetLinkThroughWebView with the
        // link as the intent's data.
        linkDialog.findViewById(R.id.btn_download).performClick();
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(GetLinkThroughWebView.class.getName(), read.getComponent().getClassName());
        assertEquals("https://fb.watch/abc123/", read.getDataString());

        AllSupportedApps apps = Robolectric.buildActivity(AllSupportedApps.class).setup().get();
        ListView rows = apps.findViewById(R.id.supportedappslist);
        ArrayList<String> opened = new ArrayList<>();
        // For each of the first three rows, the row is clicked again for every way its dialog
        // lists. When the way index reaches the list's count, the dialog is dismissed and the row
        // is done. A row that shows no visible appcompat dialog ends its loop at once.
        for (int row = 0; row < 3; row++) {
            for (int way = 0; ; way++) {
                shadowOf(rows).performItemClick(row);
                Dialog latest = ShadowDialog.getLatestDialog();
                if (!(latest instanceof androidx.appcompat.app.AlertDialog) || !latest.isShowing()) {
                    break;
                }
                ListView ways = ((androidx.appcompat.app.AlertDialog) latest).getListView();
                if (way == ways.getCount()) {
                    latest.dismiss();
                    break;
                }
                shadowOf(ways).performItemClick(way);
                // Each way starts an activity, recorded as its short class name followed by its
                // data URL.
                Intent started = shadowOf(apps).getNextStartedActivity();
                opened.add(started.getComponent().getShortClassName() + " " + started.getDataString());
            }
        }
        // Entries are recorded in row order and then way order, so the checked indexes fix where
        // the first row's ways end and the second row's begin.
        assertEquals(12, opened.size());
        assertEquals(".facebookstorysaver.FacebookPrivateWebview https://www.facebook.com/", opened.get(0));
        assertEquals(".tiktok_methods.FacebookDownloadCloudBypassWebview_method_2 https://www.facebook.com/", opened.get(2));
        assertEquals(".extraFeatures.TikTokWebview https://www.tiktok.com/", opened.get(3));
        assertEquals(".activities.TikTokDownloadWebview https://www.tiktok.com/", opened.get(4));
        assertEquals(".tiktok_methods.TikTokDownloadCloudBypassWebview_method_7 https://www.tiktok.com/", opened.get(11));
    }
}

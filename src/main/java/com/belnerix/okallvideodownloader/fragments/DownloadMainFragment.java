package com.belnerix.okallvideodownloader.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.facebookstorysaver.fbutils.LoginWithFB;
import com.belnerix.okallvideodownloader.activities.InstagramLoginActivity;
import com.belnerix.okallvideodownloader.activities.MainActivity;
import com.belnerix.okallvideodownloader.activities.NoOpCompletableObserver;
import com.belnerix.okallvideodownloader.activities.newUi.GalleryActivityNewUi;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;
import com.belnerix.okallvideodownloader.models.instawithlogin.ModelInstagramPref;
import com.belnerix.okallvideodownloader.models.storymodels.InstaHIghlightModelClass;
import com.belnerix.okallvideodownloader.models.storymodels.InstaStoryModelClass;
import com.belnerix.okallvideodownloader.models.storymodels.ModelHighlightsUsrTray;
import com.belnerix.okallvideodownloader.models.storymodels.ModelUsrTray;
import com.belnerix.okallvideodownloader.models.storymodels.ReelsHighlightsMedia;
import com.belnerix.okallvideodownloader.models.storymodels.ReelsMedia;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bumptech.glide.DownloadStarter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Ref;

import app.ads.AdsManager;
import app.callbacks.AdFullScreenCallback;
import app.callbacks.HighlightListener;
import app.callbacks.InstaWebViewClient;
import app.databinding.SearchPanelBinding;
import app.dialog.DialogAction;
import app.download.DialogClickListener;
import app.download.DownloadCallbacks;
import app.download.FragmentActionRunnable;
import app.download.NoOpObserver;
import app.download.DownloadSearchListener;
import app.download.FragmentClickListener;
import app.download.FragmentTask;
import app.download.InstaResponseHandler;
import app.download.InstagramDownloadThread;
import app.download.SearchCloseListener;
import app.download.StoriesResponseHandler;
import app.functional.UnaryFunction;
import app.stories.StoryUserListener;
import app.ui.InstaStoryAdapter;
import app.ui.StoryTrayAdapter;
import app.ui.StoryUsersAdapter;
import app.ui2.SavedFilesAdapter;
import app.ui2.VideoAdapter;
import callbacks.ItemCallback;
import fbmodels.FbStoryModel;
import fbmodels.FbStoryResponse;
import io.reactivex.Completable;
import prefs.InstaPrefsReader;
import utils.DownloadUtils;

/**
 * The download page of the old main screen: paste an Instagram post or reel link and save its
 * photos and videos (InstagramDownloadThread: the post's JSON first, then the logged-in format with
 * the session cookie); the Instagram stories and highlights of the users the login follows; the
 * Facebook friends with stories and their items; shortcuts to the other pages.
 */
public class DownloadMainFragment extends Fragment implements HighlightListener, StoryUserListener, ItemCallback {
    public static final String INSTAGRAM_API = "https://i.instagram.com/api/v1/";
    /**
     * This is the friends list url and the url the Facebook cookie is read for; a friend's stories
     * are at this url plus "<bucketId>/".
     */
    public static final String FACEBOOK_STORIES = "https://www.facebook.com/stories/";
    /**
     * This is sent as User-Agent, together with the session cookie, on every instagramGet request.
     */
    public static final String INSTAGRAM_USER_AGENT = "Instagram 219.0.0.12.117 Android";

    public FragmentActivity myselectedActivity;
    public SearchPanelBinding binding;
    public WebView webViewInsta;
    public StoryUsersAdapter storyUsersListAdapter;
    public StoryTrayAdapter highlightsUsersListAdapter;
    public InstaStoryAdapter listAllStoriesOfUserAdapter;
    public InstaStoryAdapter listAllHighlightsOfUserAdapter;
    public VideoAdapter fbuserlistadapter;
    public SavedFilesAdapter fbstory_adapter;
    public ArrayList<FbStoryModel> fbstorieslist = new ArrayList<>();
    public ProgressDialog progressDralogGenaratinglink;
    /**
     * This prefixes the names of files saved by onResultReceived; it stays empty until set.
     */
    public String myInstaUsername = "";
    public String myVideoUrlIs = "";
    public String myPhotoUrlIs = "";
    /** The cookies the logged-in format was already asked with for the current link. */
    public final HashSet<String> triedCookies = new HashSet<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myselectedActivity = requireActivity();
        binding = SearchPanelBinding.inflate(inflater, container, false);
        webViewInsta = binding.rootScroll.findViewById(R.id.webViewInsta);
        // Each view's kind number selects its handler below (0 onSearchClick up to 17
        // onStoriesPanelClick), so a view and its kind must change together.
        binding.button.setOnClickListener(new FragmentClickListener(this, 0));
        binding.layoutFifth.setOnClickListener(new FragmentClickListener(this, 1));
        binding.layoutSixth.setOnClickListener(new FragmentClickListener(this, 2));
        binding.layoutFirst.setOnClickListener(new FragmentClickListener(this, 3));
        binding.layoutFourth.setOnClickListener(new FragmentClickListener(this, 4));
        binding.layoutSeventh.setOnClickListener(new FragmentClickListener(this, 5));
        binding.iconSecond.setOnClickListener(new FragmentClickListener(this, 6));
        binding.textFirst.setOnClickListener(new FragmentClickListener(this, 7));
        binding.layoutNinth.setOnClickListener(new FragmentClickListener(this, 8));
        binding.layoutEighth.setOnClickListener(new FragmentClickListener(this, 9));
        binding.layoutTenth.setOnClickListener(new FragmentClickListener(this, 10));
        binding.iconFirst.setOnClickListener(new FragmentClickListener(this, 11));
        binding.layoutSecond.setOnClickListener(new FragmentClickListener(this, 12));
        binding.layoutThird.setOnClickListener(new FragmentClickListener(this, 13));
        binding.checkFirst.setOnClickListener(new FragmentClickListener(this, 14));
        binding.checkSecond.setOnClickListener(new FragmentClickListener(this, 15));
        binding.textSecond.setOnClickListener(new FragmentClickListener(this, 16));
        binding.textThird.setOnClickListener(new FragmentClickListener(this, 17));
        binding.searchFirst.setOnQueryTextListener(new DownloadSearchListener(this, 0));
        binding.searchFirst.setOnCloseListener(new SearchCloseListener(this, 0));
        binding.searchSecond.setOnQueryTextListener(new DownloadSearchListener(this, 1));
        binding.searchSecond.setOnCloseListener(new SearchCloseListener(this, 1));
        // With checkFirst checked, fetchInstagramUser also asks for highlights.
        binding.checkFirst.setChecked(true);
        binding.checkSecond.setChecked(true);
        return binding.rootScroll;
    }

    // ---- the link download ----

    public String getMyInstaUsername() {
        return myInstaUsername;
    }

    public void setMyInstaUsername(String name) {
        this.myInstaUsername = name;
    }

    public String getMyVideoUrlIs() {
        return myVideoUrlIs;
    }

    public void setMyVideoUrlIs(String url) {
        this.myVideoUrlIs = url;
    }

    public String getMyPhotoUrlIs() {
        return myPhotoUrlIs;
    }

    public void setMyPhotoUrlIs(String url) {
        this.myPhotoUrlIs = url;
    }

    public ProgressDialog getProgressDralogGenaratinglink() {
        return progressDralogGenaratinglink;
    }

    /** Saves the photos and videos of an Instagram post or reel link. */
    public void startInstagramDownload(String link) {
        // A new link starts with an empty set, so each cookie may be tried once more for it.
        triedCookies.clear();
        new FragmentTask(this, 0).run();
        // The first request carries no cookie (the post's JSON); mode 1 in
        // downloadInstagramImageOrVideodata marks the logged-in format.
        new InstagramDownloadThread(MainActivityNewUi.postApiUrl(link), "", 0, this, InstagramDownloadThread.DEFAULT_MODE).start();
    }

    /**
     * The logged-in format of the post, asked with the given cookie; a cookie already tried for this
     * link ends the attempts with the web-page fallback.
     */
    public void downloadInstagramImageOrVideodata(String url, String cookie) {
        // add returns false for a cookie already in the set, so a second try with the same cookie
        // goes to the web page instead. For example, A then B then A sends two requests before
        // falling back.
        if (!triedCookies.add(cookie)) {
            // runOnUiThread makes sure the WebView calls in downloadFromWebPage run on the main
            // thread, whatever thread calls this.
            myselectedActivity.runOnUiThread(() -> downloadFromWebPage(url));
            return;
        }
        new InstagramDownloadThread(url, cookie, 0, this, 1).start();
    }

    /** The web-page fallback: a downloader page in webViewInsta finds the post's files (WebViewLinkCallback). */
    public void downloadFromWebPage(String url) {
        webViewInsta.getSettings().setJavaScriptEnabled(true);
        webViewInsta.getSettings().setDomStorageEnabled(true);
        // The client gets fresh lists and a fresh flag on every attempt, and the post link is
        // derived from the API url.
        webViewInsta.setWebViewClient(new InstaWebViewClient(MainActivityNewUi.postLink(url), this, new Handler(Looper.getMainLooper()),
                new ArrayList<>(), new ArrayList<>(), new Ref.BooleanRef(), 1));
        webViewInsta.loadUrl(getString(R.string.insta_web_page2));
    }

    public void dismissMyDialogFrag() {
        myselectedActivity.runOnUiThread(new FragmentTask(this, 1));
    }

    public void dismissMyDialogErrorToastFrag() {
        dismissMyDialogFrag();
        // The progress dialog is closed first, then the error toast (FragmentTask 9) shows, both
        // posted to the main thread in that order.
        myselectedActivity.runOnUiThread(new FragmentTask(this, 9));
    }

    public void dismissProgressInstagramAndShowMessage() {
        dismissMyDialogFrag();
        new DownloadCallbacks(this).onStatus(getString(R.string.somthing));
    }

    // ---- Instagram stories ----

    /** The Instagram session cookie, or null when nobody is logged in. */
    public String instagramCookie() {
        return new InstaPrefsReader(myselectedActivity).cookie();
    }

    private void instagramGet(String path, Class type, InstaResponseHandler handler) {
        // This changes a view directly, so callers must be on the main thread.
        binding.loadingView.setVisibility(View.VISIBLE);
        AndroidNetworking.get(INSTAGRAM_API + path)
                .addHeaders("Cookie", instagramCookie())
                .addHeaders("User-Agent", INSTAGRAM_USER_AGENT)
                .build()
                .getAsObject(type, handler);
    }

    /** An Instagram fetch run when subscribed: FragmentActionRunnable kind 0 a post's data, 1 the story users, 2 a user's stories. */
    public void fetch(String text, int kind) {
        // With no scheduler given, the action runs when subscribe is called, on the calling
        // thread.
        Completable.fromAction(new FragmentActionRunnable(this, text, new InstaPrefsReader(myselectedActivity).getPreference(), kind)).subscribe(new NoOpObserver(kind));
    }

    /** The users who have stories, or the login prompt when nobody is logged in. */
    public void loadStoryUsers() {
        // With no cookie, no request is sent; FragmentTask 18 shows the login prompt instead.
        if (instagramCookie() == null) {
            new FragmentTask(this, 18).run();
            return;
        }
        instagramGet("feed/reels_tray/", InstaStoryModelClass.class, new InstaResponseHandler(this, 3));
    }

    @Override
    public void onclickUserStoryListeItem(int position, ModelUsrTray user) {
        // A tray entry carries its user either as user or as owner, and the pk of whichever is
        // present is fetched (kind 2).
        fetch(user.getUser() != null ? user.getUser().getPk() : user.getOwner().getPk(), 2);
    }

    @Override
    public void onclickUserHighlightsListItem(int position, ModelHighlightsUsrTray highlight) {
        instagramGet("feed/reels_media/?reel_ids=" + highlight.getId(), ReelsHighlightsMedia.class, new InstaResponseHandler(this, 2));
    }

    // ---- Facebook stories ----

    public ArrayList<FbStoryModel> getFbstorieslist() {
        return fbstorieslist;
    }

    public void setFbstorieslist(ArrayList<FbStoryModel> list) {
        this.fbstorieslist = list;
    }

    private void facebookGet(String url, StoriesResponseHandler handler) {
        binding.loadingView.setVisibility(View.VISIBLE);
        // The cookie comes from the web view store where LoginWithFB left it; with none, an empty
        // Cookie header is sent.
        String cookie = CookieManager.getInstance().getCookie(FACEBOOK_STORIES);
        AndroidNetworking.get(url)
                .addHeaders("Cookie", cookie == null ? "" : cookie)
                .build()
                .getAsJSONObject(handler);
    }

    /**
     * The friends who have Facebook stories (StoriesResponseHandler kind 1 hands them to showFBSTORYData).
     * Without a Facebook login (no c_user cookie) the Facebook login screen opens instead.
     */
    public void loadFacebookStoryUsers() {
        // Without c_user the login screen opens. Its result is not handled here, so after logging
        // in the list loads on the next tap or refresh.
        if (!LoginWithFB.isLoggedIn(CookieManager.getInstance().getCookie(FACEBOOK_STORIES))) {
            startActivity(new Intent(myselectedActivity, LoginWithFB.class));
            return;
        }
        facebookGet(FACEBOOK_STORIES, new StoriesResponseHandler(this, 1));
    }

    public void showFBSTORYData(FbStoryResponse response) {
        fbuserlistadapter = new VideoAdapter(myselectedActivity, response.users, this);
        binding.fbUsersRecyclerView.setLayoutManager(new LinearLayoutManager(myselectedActivity, LinearLayoutManager.HORIZONTAL, false));
        binding.fbUsersRecyclerView.setAdapter(fbuserlistadapter);
    }

    /** A friend of the Facebook list was tapped: their story items (StoriesResponseHandler kind 0). */
    @Override
    public void onVideoSelected(String bucketId) {
        facebookGet(FACEBOOK_STORIES + bucketId + "/", new StoriesResponseHandler(this, 0));
    }

    // ---- the page's buttons (FragmentClickListener kinds) ----

    private void showPage(int page) {
        // Pages switch only when the host is MainActivity; anywhere else the tap does nothing.
        if (myselectedActivity instanceof MainActivity) {
            ((MainActivity) myselectedActivity).showPage(page);
        }
    }

    /** 0, the download button: the pasted link's photos and videos. */
    public static void onSearchClick(DownloadMainFragment f, View v) {
        // String.valueOf covers a null text, and trimming makes a whitespace-only link count as
        // empty.
        String link = String.valueOf(f.binding.searchInput.getText()).trim();
        if (link.isEmpty()) {
            DownloadUtils.showMessage(f.myselectedActivity, f.getString(R.string.link_empty));
            return;
        }
        // The interstitial is requested first; the download starts right after whether or not an
        // ad shows.
        AdsManager.showInterstitialAd(f.myselectedActivity, new AdFullScreenCallback(f, 3));
        // Links containing instagram.com take the Instagram fetch (kind 0); every other link goes
        // to the generic downloader.
        if (link.contains("instagram.com")) {
            f.fetch(link, 0);
        } else {
            com.belnerix.okallvideodownloader.webservices.DownloadVideosMain.Start(f.myselectedActivity, link);
        }
    }

    /** 1: the status saver page. */
    public static void onStatusClick(DownloadMainFragment f, View v) {
        f.showPage(MainActivity.PAGE_STATUS);
    }

    /** 2: the gallery page. */
    public static void onGalleryClick(DownloadMainFragment f, View v) {
        f.showPage(MainActivity.PAGE_GALLERY);
    }

    /** 3: the Instagram story users. */
    public static void onStoriesClick(DownloadMainFragment f, View v) {
        f.fetch(null, 1);
    }

    /** 4: the Facebook friends with stories. */
    public static void onFacebookStoriesClick(DownloadMainFragment f, View v) {
        f.loadFacebookStoryUsers();
    }

    /** 5: the saved audios, on the gallery's audio tab. */
    public static void onAudioClick(DownloadMainFragment f, View v) {
        f.startActivity(new Intent(f.myselectedActivity, GalleryActivityNewUi.class).putExtra("position", 3));
    }

    /** 6: clears the link field. */
    public static void onClearClick(DownloadMainFragment f, View v) {
        clearLink(f);
    }

    /** 7: reloads the story users. */
    public static void onRefreshClick(DownloadMainFragment f, View v) {
        Completable.fromAction(new DownloadCallbacks(f)).subscribe(new NoOpCompletableObserver());
    }

    /** 8: shares the app's store link. */
    public static void onShareClick(DownloadMainFragment f, View v) {
        DownloadUtils.handleSettingsClick(f.myselectedActivity);
    }

    /** 9: opens Instagram (the app when installed). */
    public static void onOpenInstagramClick(DownloadMainFragment f, View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/"));
        // A launch intent exists only when the Instagram app is installed. The link then opens in
        // that app, otherwise in any app that handles the url.
        if (f.myselectedActivity.getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
            intent.setPackage("com.instagram.android");
        }
        // With no app for the intent, startActivity throws, and the user gets a message instead.
        try {
            f.startActivity(intent);
        } catch (Exception e) {
            DownloadUtils.showMessage(f.myselectedActivity, f.getString(R.string.somthing));
        }
    }

    /** 10: how to download (DialogClickListener 3 closes it). */
    public static void onInfoClick(DownloadMainFragment f, View v) {
        new AlertDialog.Builder(f.myselectedActivity)
                .setTitle(f.getString(R.string.how_to))
                .setMessage(f.getString(R.string.how_to_text))
                .setPositiveButton(android.R.string.ok, new DialogClickListener(f, 3))
                .show();
    }

    /** 11: pastes the clipboard's text into the link field. */
    public static void onPasteClick(DownloadMainFragment f, View v) {
        ClipboardManager clipboard = (ClipboardManager) f.myselectedActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // Text is pasted only when the first item of the clip has some; otherwise the field stays
        // unchanged.
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            f.binding.searchInput.setText(clip.getItemAt(0).getText());
        }
    }

    /** 12: the Instagram login screen (request 200). */
    public static void onLoginClick(DownloadMainFragment f, View v) {
        // Request 200 must match the check in onActivityResult.
        f.startActivityForResult(new Intent(f.myselectedActivity, InstagramLoginActivity.class), 200);
    }

    /** 13: asks whether to log out of Instagram (DialogClickListener 1 logs out, 0 keeps the login). */
    public static void onLogoutClick(DownloadMainFragment f, View v) {
        new AlertDialog.Builder(f.myselectedActivity)
                .setTitle(f.getString(R.string.logout))
                .setPositiveButton(android.R.string.ok, new DialogClickListener(f, 1))
                .setNegativeButton(f.getString(R.string.cancel), new DialogClickListener(f, 0))
                .show();
    }

    /** 14: the highlights of a tapped user are asked for too while checked. */
    public static void onHighlightsCheckClick(DownloadMainFragment f, View v) {
        // The one check drives the visibility of both highlight lists.
        int visibility = f.binding.checkFirst.isChecked() ? View.VISIBLE : View.GONE;
        f.binding.highlightsRecyclerView.setVisibility(visibility);
        f.binding.highlightItemsRecyclerView.setVisibility(visibility);
    }

    /** 15: shows or hides the Facebook lists. */
    public static void onFacebookCheckClick(DownloadMainFragment f, View v) {
        if (f.binding.checkSecond.isChecked()) {
            showFacebookLists(f);
        } else {
            hideFacebookLists(f);
        }
    }

    /** 16: reloads the Facebook friends with stories. */
    public static void onFacebookRefreshClick(DownloadMainFragment f, View v) {
        f.loadFacebookStoryUsers();
    }

    /** 17: shows or hides the Instagram stories panel. */
    public static void onStoriesPanelClick(DownloadMainFragment f, View v) {
        // This toggles on the panel's current visibility; INVISIBLE counts as hidden, so a tap
        // shows the panel.
        if (f.binding.layoutEleventh.getVisibility() == View.VISIBLE) {
            hideStoriesPanel(f);
        } else {
            showStoriesPanel(f);
        }
    }

    /** Any other kind: the app's developer page in the store. */
    public static void onMoreClick(DownloadMainFragment f, View v) {
        try {
            f.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + f.myselectedActivity.getPackageName())));
        } catch (Exception e) {
            DownloadUtils.showMessage(f.myselectedActivity, f.getString(R.string.somthing));
        }
    }

    // ---- the UI steps run on the main thread (FragmentTask kinds 0-10) ----

    /** Shows the "generating the link" progress dialog. */
    public static void showProgressDialog(DownloadMainFragment f) {
        // The dialog is created once and reused. It cannot be cancelled, so it closes only through
        // dismissProgressDialog.
        if (f.progressDralogGenaratinglink == null) {
            f.progressDralogGenaratinglink = new ProgressDialog(f.myselectedActivity);
            f.progressDralogGenaratinglink.setMessage(f.getString(R.string.generating_link));
            f.progressDralogGenaratinglink.setCancelable(false);
        }
        f.progressDralogGenaratinglink.show();
    }

    /** Closes the progress dialog. */
    public static void dismissProgressDialog(DownloadMainFragment f) {
        // With no dialog yet, or one already hidden, this does nothing, so repeated calls are
        // harmless.
        if (f.progressDralogGenaratinglink != null && f.progressDralogGenaratinglink.isShowing()) {
            f.progressDralogGenaratinglink.dismiss();
        }
    }

    public static void showLoading(DownloadMainFragment f) {
        f.binding.loadingView.setVisibility(View.VISIBLE);
    }

    public static void hideLoading(DownloadMainFragment f) {
        f.binding.loadingView.setVisibility(View.GONE);
    }

    public static void clearLink(DownloadMainFragment f) {
        f.binding.searchInput.setText("");
    }

    public static void showStoriesPanel(DownloadMainFragment f) {
        f.binding.layoutEleventh.setVisibility(View.VISIBLE);
    }

    public static void hideStoriesPanel(DownloadMainFragment f) {
        f.binding.layoutEleventh.setVisibility(View.GONE);
    }

    public static void showFacebookLists(DownloadMainFragment f) {
        f.binding.fbUsersRecyclerView.setVisibility(View.VISIBLE);
        f.binding.storiesRecycler.setVisibility(View.VISIBLE);
    }

    public static void hideFacebookLists(DownloadMainFragment f) {
        f.binding.fbUsersRecyclerView.setVisibility(View.GONE);
        f.binding.storiesRecycler.setVisibility(View.GONE);
    }

    public static void showErrorMessage(DownloadMainFragment f) {
        DownloadUtils.showMessage(f.myselectedActivity, f.getString(R.string.error_occ));
    }

    public static void showNoStoryMessage(DownloadMainFragment f) {
        DownloadUtils.showMessage(f.myselectedActivity, f.getString(R.string.nostoryfound));
    }

    // ---- dialog buttons (DialogClickListener kinds 0-3, DialogActionClickListener) ----

    /** Logout prompt, cancel: keeps the login. */
    public static void onLogoutCancelClick(DownloadMainFragment f, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Logout prompt, OK: forgets the Instagram login and the web cookies. */
    public static void onLogoutConfirmClick(DownloadMainFragment f, DialogInterface dialog, int which) {
        dialog.dismiss();
        new InstaPrefsReader(f.myselectedActivity).clearPreference();
        // Every web cookie is removed, which also ends the Facebook login that
        // loadFacebookStoryUsers checks.
        CookieManager.getInstance().removeAllCookies(null);
        DownloadUtils.showMessage(f.myselectedActivity, f.getString(R.string.logged_out));
    }

    public static void onChoiceClick(DownloadMainFragment f, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** How-to dialog, OK. */
    public static void onHowToOkClick(DownloadMainFragment f, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void confirmAction(DialogAction action, DownloadMainFragment f, DialogInterface dialog, int which) {
        dialog.dismiss();
        action.perform();
    }

    public static void dismissAction(DialogAction action, DownloadMainFragment f, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** An option of a bottom sheet of the page (ActionClickListener 1) closes the sheet. */
    public static void onSheetOptionClick(DownloadMainFragment f, BottomSheetDialog sheet, Object option, View v) {
        sheet.dismiss();
    }

    /** A button of a custom dialog of the page (app.ui.DownloadClickListener 4) closes it. */
    public static void onDialogButtonClick(Dialog dialog, DownloadMainFragment f, View v) {
        dialog.dismiss();
    }

    // ---- other callers ----

    public static void refreshList(DownloadMainFragment f) {
        f.loadStoryUsers();
    }

    public static void handleMessage(DownloadMainFragment f, String message) {
        DownloadUtils.showMessage(f.myselectedActivity, message);
    }

    public static void fetchInstagramData(DownloadMainFragment f, String link, ModelInstagramPref pref) {
        f.startInstagramDownload(link);
    }

    public static void fetchInstagramStories(DownloadMainFragment f, String text, ModelInstagramPref pref) {
        f.loadStoryUsers();
    }

    /** The stories of the user with that id, and the highlights too while checked. */
    public static void fetchInstagramUser(DownloadMainFragment f, String pk, ModelInstagramPref pref) {
        // Stories are always requested, highlights only while checkFirst is checked. For pk 123
        // the paths are feed/reels_media/?reel_ids=123 and highlights/123/highlights_tray/.
        f.instagramGet("feed/reels_media/?reel_ids=" + pk, ReelsMedia.class, new InstaResponseHandler(f, 1));
        if (f.binding.checkFirst.isChecked()) {
            f.instagramGet("highlights/" + pk + "/highlights_tray/", InstaHIghlightModelClass.class, new InstaResponseHandler(f, 0));
        }
    }

    /** A link handed over (DispatchRunnable kind 20): shown in the link field and saved. */
    public static void onLinkReceived(DownloadMainFragment f, String link) {
        f.binding.searchInput.setText(link);
        // This takes the same path as the download button, including the empty check and the
        // interstitial.
        onSearchClick(f, f.binding.button);
    }

    /** Links handed over (DispatchRunnable kind 21): each saved, a video as .mp4, a picture as .png. */
    public static void onResultReceived(DownloadMainFragment f, Ref.ObjectRef result) {
        f.dismissMyDialogFrag();
        // The dialog closes even when the result is not a List; in that case nothing is saved.
        if (!(result.element instanceof List)) {
            return;
        }
        for (Object link : (List) result.element) {
            String url = String.valueOf(link);
            // ".mp4" anywhere in the url, query included, gives the .mp4 extension; every other
            // url is saved as .png.
            DownloadStarter.startDownload(f.myselectedActivity, url, f.getMyInstaUsername() + DownloadUtils.fileNameFromUrl(url), url.contains(".mp4") ? ".mp4" : ".png");
        }
    }

    public static void applyFunction(UnaryFunction function, Object input) {
        function.invoke(input);
    }

    /** The rewarded ad of the page was watched to the end. */
    public static void onRewardEarned(RewardItem item) {
        Log.d("DownloadMainFragment", "reward earned: " + item.getAmount() + " " + item.getType());
    }

    /** Back from the Instagram login screen: the story users with the new session. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This acts only on request 200 and only when a cookie was saved; a cancelled login leaves
        // the page as it was.
        if (requestCode == 200 && instagramCookie() != null) {
            loadStoryUsers();
        }
    }
}

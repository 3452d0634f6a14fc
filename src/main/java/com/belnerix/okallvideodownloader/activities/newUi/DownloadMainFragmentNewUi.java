/*
 * Fetches story lists with AndroidNetworking GET requests and hands each answer to a callback
 * object built from this fragment and a kind number. On the Instagram side, the story button
 * checks the stored cookie and then loads the reels tray. Tapping a user sends two requests, one
 * for their stories and one for their highlight tray, and tapping a highlight loads its items. On
 * the Facebook side, the button checks the web view's login cookie, then loads the stories page
 * into a horizontal friend list, and tapping a friend loads their story bucket. A progress view is
 * made visible before every request.
 */
package com.belnerix.okallvideodownloader.activities.newUi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.facebookstorysaver.fbutils.LoginWithFB;
import com.belnerix.okallvideodownloader.activities.InstagramLoginActivity;
import com.belnerix.okallvideodownloader.models.storymodels.InstaHIghlightModelClass;
import com.belnerix.okallvideodownloader.models.storymodels.InstaStoryModelClass;
import com.belnerix.okallvideodownloader.models.storymodels.ModelHighlightsUsrTray;
import com.belnerix.okallvideodownloader.models.storymodels.ModelUsrTray;
import com.belnerix.okallvideodownloader.models.storymodels.ReelsHighlightsMedia;
import com.belnerix.okallvideodownloader.models.storymodels.ReelsMedia;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.DownloadClickListener;
import app.callbacks.DownloadDialogClickListener;
import app.callbacks.FbStoriesCallback;
import app.callbacks.HighlightListener;
import app.callbacks.StoryResponseHandler;
import app.callbacks.StoryUsersCloseListener;
import app.databinding.FilterPanelBinding;
import app.stories.StoryUserListener;
import app.ui.InstaStoryAdapter;
import app.ui.StoryTrayAdapter;
import app.ui.StoryUsersAdapter;
import app.ui2.SavedFilesAdapter;
import app.ui2.VideoAdapter;
import callbacks.ItemCallback;
import dialogs.DialogCallback;
import fbmodels.FbStoryModel;
import fbmodels.FbStoryResponse;
import prefs.InstaPrefsReader;
import utils.DownloadUtils;

/**
 * The stories page of the new UI. Instagram: the users who have stories (with a search field),
 * a tapped user's stories and highlights, a tapped highlight's items; the requests carry the
 * Instagram login's session cookie. Facebook: the friends who have stories (with a search field)
 * and a tapped friend's story items; the requests carry the Facebook web login's cookies.
 */
public class DownloadMainFragmentNewUi extends Fragment implements HighlightListener, StoryUserListener, ItemCallback {
    /**
     * Base of the Instagram API. The paths added to it end in a slash or carry their own query.
     */
    public static final String INSTAGRAM_API = "https://i.instagram.com/api/v1/";
    /**
     * Used both as the URL of the friends request and as the address whose CookieManager cookies
     * are sent. Bucket URLs are built under it.
     */
    public static final String FACEBOOK_STORIES = "https://www.facebook.com/stories/";
    /** The Instagram app's User-Agent, which the private API asks for. */
    public static final String INSTAGRAM_USER_AGENT = "Instagram 219.0.0.12.117 Android";

    /**
     * Set in onCreateView. Callbacks reach it through getBinding.
     */
    public FilterPanelBinding binding;
    public StoryUsersAdapter storyUsersListAdapter;
    public StoryTrayAdapter highlightsUsersListAdapter;
    public InstaStoryAdapter listAllStoriesOfUserAdapter;
    public InstaStoryAdapter listAllHighlightsOfUserAdapter;
    /**
     * Replaced by a new adapter every time showFBSTORYData receives an answer.
     */
    public VideoAdapter fbuserlistadapter;
    public SavedFilesAdapter fbstory_adapter;
    /**
     * Starts empty. The setter replaces the reference instead of copying, so a caller still
     * holding the old list does not see the new one.
     */
    public ArrayList<FbStoryModel> fbstorieslist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here, because the fragment manager adds the
        // returned root itself.
        binding = FilterPanelBinding.inflate(inflater, container, false);
        // The two story buttons share one listener class, and the kinds 0 and 1 tell them apart.
        binding.layoutFirst.setOnClickListener(new DownloadClickListener(this, 0));
        binding.layoutSecond.setOnClickListener(new DownloadClickListener(this, 1));
        // StoryResponseHandler serves two roles: query listener for the search fields (kinds 0 and
        // 1 here) and network answer handler (kinds 0 to 3 below). The kind and the interface
        // through which it is called decide which role applies.
        binding.searchFirst.setOnQueryTextListener(new StoryResponseHandler(this, 0));
        binding.searchFirst.setOnCloseListener(new StoryUsersCloseListener(this));
        binding.searchSecond.setOnQueryTextListener(new StoryResponseHandler(this, 1));
        return binding.rootScroll;
    }

    public FilterPanelBinding getBinding() {
        return binding;
    }

    public ArrayList<FbStoryModel> getFbstorieslist() {
        return fbstorieslist;
    }

    public void setFbstorieslist(ArrayList<FbStoryModel> list) {
        this.fbstorieslist = list;
    }

    /** The Instagram session cookie, or null when nobody is logged in. */
    public String instagramCookie() {
        // The cookie is read from the preferences on every call, so a login or logout done
        // elsewhere is seen at the next call.
        return new InstaPrefsReader(requireActivity()).cookie();
    }

    /**
     * The Cookie header carries instagramCookie() as it is. loadStoryUsers is only reached after
     * that value has been checked as non-null.
     */
    private void instagramGet(String path, Class type, StoryResponseHandler handler) {
        binding.progressView.setVisibility(View.VISIBLE);
        // The library parses the answer into the given model class and passes it to the handler.
        AndroidNetworking.get(INSTAGRAM_API + path)
                .addHeaders("Cookie", instagramCookie())
                .addHeaders("User-Agent", INSTAGRAM_USER_AGENT)
                .build()
                .getAsObject(type, handler);
    }

    /** The users who have stories (kind 3 of StoryResponseHandler). */
    public void loadStoryUsers() {
        // The reels tray answer lists the users who currently have stories.
        instagramGet("feed/reels_tray/", InstaStoryModelClass.class, new StoryResponseHandler(this, 3));
    }

    @Override
    public void onclickUserStoryListeItem(int position, ModelUsrTray user) {
        // A tray entry carries either a user or an owner, and the user is preferred. For example,
        // when getUser() is null, the owner's pk is used.
        String pk = user.getUser() != null ? user.getUser().getPk() : user.getOwner().getPk();
        // Two independent requests go out for the same pk. Their answers may arrive in either
        // order, each at its own handler kind: 1 for the stories and 0 for the highlight tray.
        instagramGet("feed/reels_media/?reel_ids=" + pk, ReelsMedia.class, new StoryResponseHandler(this, 1));
        instagramGet("highlights/" + pk + "/highlights_tray/", InstaHIghlightModelClass.class, new StoryResponseHandler(this, 0));
    }

    @Override
    public void onclickUserHighlightsListItem(int position, ModelHighlightsUsrTray highlight) {
        // The highlight's id is used as the reel id, and the answer is parsed with the highlight
        // media model.
        instagramGet("feed/reels_media/?reel_ids=" + highlight.getId(), ReelsHighlightsMedia.class, new StoryResponseHandler(this, 2));
    }

    private void facebookGet(String url, FbStoriesCallback callback) {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The cookies come from the WebView CookieManager, which the Facebook web login fills.
        // When there are none, the Cookie header is sent as an empty string.
        String cookie = CookieManager.getInstance().getCookie(FACEBOOK_STORIES);
        AndroidNetworking.get(url)
                .addHeaders("Cookie", cookie == null ? "" : cookie)
                .build()
                .getAsJSONObject(callback);
    }

    /**
     * The friends who have Facebook stories (FbStoriesCallback mode 1 hands them to showFBSTORYData).
     * Without a Facebook login (no c_user cookie) the Facebook login screen opens instead.
     */
    public void loadFacebookStoryUsers() {
        // Without a login, the login screen opens with startActivity and the method returns before
        // any request is made. Nothing here reloads the list after that login, so the user taps
        // the button again.
        if (!LoginWithFB.isLoggedIn(CookieManager.getInstance().getCookie(FACEBOOK_STORIES))) {
            startActivity(new Intent(requireActivity(), LoginWithFB.class));
            return;
        }
        facebookGet(FACEBOOK_STORIES, new FbStoriesCallback(this, 1));
    }

    public void showFBSTORYData(FbStoryResponse response) {
        // The fragment is passed as the ItemCallback, so a tap on a friend arrives in
        // onVideoSelected.
        fbuserlistadapter = new VideoAdapter(requireActivity(), response.users, this);
        // The friend list scrolls horizontally.
        binding.fbUsersRecycler.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.fbUsersRecycler.setAdapter(fbuserlistadapter);
    }

    /** A friend of the Facebook list was tapped: their story items (FbStoriesCallback mode 0). */
    @Override
    public void onVideoSelected(String bucketId) {
        facebookGet(FACEBOOK_STORIES + bucketId + "/", new FbStoriesCallback(this, 0));
    }

    /** The Instagram stories button: the story users, or the login prompt when not logged in. */
    public static void onInstagramStoriesClick(DownloadMainFragmentNewUi f, View v) {
        // A null cookie means nobody is logged in to Instagram.
        if (f.instagramCookie() != null) {
            f.loadStoryUsers();
            return;
        }
        // The positive button uses DownloadDialogClickListener kind 0 and the negative button kind
        // 1.
        new AlertDialog.Builder(f.requireActivity())
                .setTitle(f.getString(R.string.logininsta))
                .setMessage(f.getString(R.string.urlisprivate))
                .setPositiveButton(f.getString(R.string.logininsta), new DownloadDialogClickListener(f, 0))
                .setNegativeButton(f.getString(R.string.cancel), new DownloadDialogClickListener(f, 1))
                .show();
    }

    /** The Facebook stories button. */
    public static void onFacebookStoriesClick(DownloadMainFragmentNewUi f, View v) {
        f.loadFacebookStoryUsers();
    }

    /** Login prompt, positive: opens the Instagram login screen (request 200). */
    public static void onLoginPromptLoginClick(DownloadMainFragmentNewUi f, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Request code 200 is the one onActivityResult checks.
        f.startActivityForResult(new Intent(f.requireActivity(), InstagramLoginActivity.class), 200);
    }

    public static void onLoginPromptCancelClick(DownloadMainFragmentNewUi f, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The dialog is dismissed before the callback is told true.
     */
    public static void onConfirmDialogClick(DownloadMainFragmentNewUi f, DialogCallback callback, DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.onDialogResult(true);
    }

    /**
     * This reports false to the DialogCallback, after dismissing the dialog.
     */
    public static void onAlternateDialogClick(DownloadMainFragmentNewUi f, DialogCallback callback, DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.onDialogResult(false);
    }

    /**
     * requireActivity throws an IllegalStateException when the fragment is no longer attached.
     */
    public static void showStatus(DownloadMainFragmentNewUi f, String message) {
        DownloadUtils.showMessage(f.requireActivity(), message);
    }

    /** Back from the Instagram login screen: the story users with the new session. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. The cookie check alone decides, so returning without
        // logging in loads nothing.
        if (requestCode == 200 && instagramCookie() != null) {
            loadStoryUsers();
        }
    }
}

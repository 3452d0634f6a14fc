/*
 * Keeps typed references to the views of the activity_facebook_private_webview layout so screen
 * code can reach them without repeated id lookups. inflate inflates that layout detached from any
 * parent and checks twelve child ids one after another. If all are found, it hands eleven of them,
 * together with the root, to the first constructor; if any id is not found, it throws a
 * NullPointerException naming that id. A second constructor fills the same fields from a
 * ScrollView root and Button, CardView and LinearLayout widgets, which the broad field types
 * (View, ViewGroup, LinearLayout, TextView) all accept.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.databinding.ViewFinder;
import com.belnerix.okallvideodownloader.R;

public final class FacebookWebviewBinding {

    public final LinearLayout backButton;

    public final View closeButton;

    public final View homeButton;

    public final LinearLayout nextButton;

    public final View pasteButton;

    public final View logoutButton;

    public final View bottomLayout;

    public final TextView linkText;

    public final View clipboardText;

    public final View statusBarView;

    /**
     * Typed as View, so WebView methods need a cast; it holds a WebView only when built by the
     * first constructor, and a Button when built by the second.
     */
    public final View webView;

    /**
     * The layout root: a RelativeLayout when built by inflate, a ScrollView when built by the
     * second constructor.
     */
    public final ViewGroup rootView;

    public FacebookWebviewBinding(@NonNull RelativeLayout rootView,
        @NonNull LinearLayout backButton, @NonNull ImageView closeButton,
        @NonNull ImageView homeButton, @NonNull LinearLayout nextButton,
        @NonNull ImageView pasteButton, @NonNull ImageView logoutButton,
        @NonNull RelativeLayout bottomLayout, @NonNull TextView linkText,
        @NonNull TextView clipboardText, @NonNull View statusBarView,
        @NonNull WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.homeButton = homeButton;
        this.nextButton = nextButton;
        this.pasteButton = pasteButton;
        this.logoutButton = logoutButton;
        this.bottomLayout = bottomLayout;
        this.linkText = linkText;
        this.clipboardText = clipboardText;
        this.statusBarView = statusBarView;
        this.webView = webView;
    }

    @NonNull
    public static FacebookWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the returned view is the layout's own root, not
        // yet attached anywhere; layout_* attributes on that root stay unresolved until it is
        // added to a parent.
        View root = inflater.inflate(R.layout.activity_facebook_private_webview, null, false);

        int id;
        // A missing view leaves this block with its id set for the error message
        missingId: {
            // The checks run top to bottom, so when several ids are missing only the first is
            // reported; for example, with both btnHomeBrowse and rlBottom absent the message names
            // btnHomeBrowse.
            id = R.id.btnBackBrowse;
            LinearLayout backButton = (LinearLayout) ViewFinder.findChildView(root, R.id.btnBackBrowse);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btnCloseBrowse;
            ImageView closeButton = (ImageView) ViewFinder.findChildView(root, R.id.btnCloseBrowse);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.btnHomeBrowse;
            ImageView homeButton = (ImageView) ViewFinder.findChildView(root, R.id.btnHomeBrowse);
            if (homeButton == null) {
                break missingId;
            }

            id = R.id.btnNextBrowse;
            LinearLayout nextButton = (LinearLayout) ViewFinder.findChildView(root, R.id.btnNextBrowse);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.btnPasteUrl;
            ImageView pasteButton = (ImageView) ViewFinder.findChildView(root, R.id.btnPasteUrl);
            if (pasteButton == null) {
                break missingId;
            }

            id = R.id.btnlogoutfb;
            ImageView logoutButton = (ImageView) ViewFinder.findChildView(root, R.id.btnlogoutfb);
            if (logoutButton == null) {
                break missingId;
            }

            // llLinkWeb must be present for inflation to succeed, although the binding keeps no
            // reference to it.
            id = R.id.llLinkWeb;
            RelativeLayout llLinkWeb = (RelativeLayout) ViewFinder.findChildView(root, R.id.llLinkWeb);
            if (llLinkWeb == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            RelativeLayout bottomLayout = (RelativeLayout) ViewFinder.findChildView(root, R.id.rlBottom);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.txtLinkWeb;
            TextView linkText = (TextView) ViewFinder.findChildView(root, R.id.txtLinkWeb);
            if (linkText == null) {
                break missingId;
            }

            id = R.id.txtNumberClipboard;
            TextView clipboardText = (TextView) ViewFinder.findChildView(root, R.id.txtNumberClipboard);
            if (clipboardText == null) {
                break missingId;
            }

            id = R.id.view_status_bar;
            View viewStatusBar = ViewFinder.findChildView(root, R.id.view_status_bar);
            if (viewStatusBar == null) {
                break missingId;
            }

            id = R.id.webViewFacebook;
            WebView webView = (WebView) ViewFinder.findChildView(root, R.id.webViewFacebook);
            if (webView == null) {
                break missingId;
            }

            // Arguments follow the first constructor's parameter order. The root cast throws
            // ClassCastException if the layout's root is not a RelativeLayout, and a child of the
            // wrong type fails at its own cast above instead of producing the
            // NullPointerException.
            return new FacebookWebviewBinding(
                    (RelativeLayout) root,backButton,
                    (ImageView) closeButton, (ImageView) homeButton, nextButton,
                    (ImageView) pasteButton, (ImageView) logoutButton,
                    (RelativeLayout) bottomLayout, (TextView) linkText, (TextView) clipboardText,
                    viewStatusBar, (WebView) webView
                    );
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable; it throws Resources.NotFoundException for an id the resources do not contain.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Not used by inflate; maps a ScrollView root and Button, CardView and LinearLayout widgets
     * onto the same twelve fields, so the declared field types, not the widget roles, decide what
     * fits.
     */
    public FacebookWebviewBinding(@NonNull ScrollView rootView,
        @NonNull Button bottomLayout, @NonNull LinearLayout backButton,
        @NonNull CardView closeButton, @NonNull CardView homeButton,
        @NonNull LinearLayout nextButton, @NonNull TextView linkText,
        @NonNull LinearLayout pasteButton, @NonNull LinearLayout logoutButton,
        @NonNull LinearLayout clipboardText, @NonNull Button statusBarView,
        @NonNull Button webView) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.homeButton = homeButton;
        this.nextButton = nextButton;
        this.linkText = linkText;
        this.pasteButton = pasteButton;
        this.logoutButton = logoutButton;
        this.clipboardText = clipboardText;
        this.statusBarView = statusBarView;
        this.webView = webView;
    }

}

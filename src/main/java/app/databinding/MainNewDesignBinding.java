/*
 * Binds the activity_main_newdesign layout but keeps only four results: the RelativeLayout root, a
 * ToolbarBinding built around the ltool view, the extended floating action button and the
 * webView_insta WebView. inflate still requires twelve child ids to be present, checking them in
 * order and throwing a NullPointerException that names the first missing one. loadingView is not
 * filled by inflate and stays null until assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.databinding.ToolbarBinding;
import app.databinding.ViewFinder;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.belnerix.okallvideodownloader.R;

public final class MainNewDesignBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Wraps the ltool toolbar; it is built inside inflate rather than found directly.
     */
    @NonNull
    public final ToolbarBinding toolbarHolder;

    @NonNull
    public final ExtendedFloatingActionButton subscriptionFab;

    @NonNull
    public final WebView instaWebView;

    /** The progress shown until the store has answered the subscriptions query (set by the screen). */
    public View loadingView;

    /**
     * Receives only the four kept views; the other lookups in inflate serve just as presence
     * checks.
     */
    public MainNewDesignBinding(@NonNull RelativeLayout rootLayout, @NonNull ToolbarBinding holder,
        @NonNull ExtendedFloatingActionButton subscriptionFab, @NonNull WebView instaWebView) {
        this.rootLayout = rootLayout;
        this.toolbarHolder = holder;
        this.subscriptionFab = subscriptionFab;
        this.instaWebView = instaWebView;
    }

    @NonNull
    public static MainNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated detached from any parent, so the returned view is the layout root itself.
        View root = inflater.inflate(R.layout.activity_main_newdesign, null, false);

        int id;
        // A missing view leaves this block with its id set for the error message
        missingId: {
            // Checks run in this order, so with several ids missing the message names the
            // earliest, for example copylinkanddownloadcard ahead of whatsappcard.
            id = R.id.copylinkanddownloadcard;
            CardView cardView = (CardView) ViewFinder.findChildView(root, R.id.copylinkanddownloadcard);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.fl_adplaceholder;
            FrameLayout adHolder = (FrameLayout) ViewFinder.findChildView(root, R.id.fl_adplaceholder);
            if (adHolder == null) {
                break missingId;
            }

            id = R.id.fly;
            LinearLayout fly = (LinearLayout) ViewFinder.findChildView(root, R.id.fly);
            if (fly == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView image = (ImageView) ViewFinder.findChildView(root, R.id.img);
            if (image == null) {
                break missingId;
            }

            id = R.id.instaprivatefbprivate;
            TextView userName = (TextView) ViewFinder.findChildView(root, R.id.instaprivatefbprivate);
            if (userName == null) {
                break missingId;
            }

            // Cast before the remaining lookups, so a root that is not a RelativeLayout fails with
            // ClassCastException even when every child exists.
            RelativeLayout rootLayout = (RelativeLayout) root;

            id = R.id.ltool;
            View ltool = ViewFinder.findChildView(root, R.id.ltool);
            if (ltool == null) {
                break missingId;
            }
            // The ltool view is cast to MaterialToolbar and passed twice, together with the
            // constant 13, to ToolbarBinding; a view of another type fails the cast with
            // ClassCastException.
            ToolbarBinding holder= new ToolbarBinding(13, (MaterialToolbar) ltool, (MaterialToolbar) ltool);

            id = R.id.settingpage;
            LinearLayout settingPage = (LinearLayout) ViewFinder.findChildView(root, R.id.settingpage);
            if (settingPage == null) {
                break missingId;
            }

            id = R.id.subscription_fab;
            ExtendedFloatingActionButton subscriptionFab = (ExtendedFloatingActionButton) ViewFinder.findChildView(root, R.id.subscription_fab);
            if (subscriptionFab == null) {
                break missingId;
            }

            id = R.id.supportedapps;
            LinearLayout supportedApps = (LinearLayout) ViewFinder.findChildView(root, R.id.supportedapps);
            if (supportedApps == null) {
                break missingId;
            }

            id = R.id.videwGllery;
            LinearLayout videwGllery = (LinearLayout) ViewFinder.findChildView(root, R.id.videwGllery);
            if (videwGllery == null) {
                break missingId;
            }

            // webView_insta is one of the four views kept; the WebView is stored as instaWebView.
            id = R.id.webView_insta;
            WebView webView = (WebView) ViewFinder.findChildView(root, R.id.webView_insta);
            if (webView == null) {
                break missingId;
            }

            id = R.id.whatsappcard;
            CardView cardView2 = (CardView) ViewFinder.findChildView(root, R.id.whatsappcard);
            if (cardView2 == null) {
                break missingId;
            }

            return new MainNewDesignBinding(rootLayout, holder, subscriptionFab, webView);
        }
        // Converts the id left by the failing check into its resource name for the exception text.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

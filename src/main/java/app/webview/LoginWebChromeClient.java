/*
 * Serves two WebView screens through one WebChromeClient, with the behaviour picked by the mode
 * each constructor sets. In mode 0 it reads console output: a message containing "sources is not
 * defined" blanks the page and reports no sources to the MultiRoleCallback owner. Any other
 * message mentioning error blanks the page and reruns the request held by the owner's delegate. In
 * mode 1 it swaps a progress view and a content view as loading moves toward 100. owner is cast by
 * mode, so it must match the constructor used.
 */
package app.webview;

import android.content.Context;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import callback.ResultCallback;
import com.bumptech.glide.MultiRoleCallback;
import com.bumptech.glide.manager.coVde_2;
import com.belnerix.okallvideodownloader.facebookstorysaver.fbutils.LoginWithFB;

import kotlin.collections.CoYr4_2;
import request.CallbackHolder;

public final class LoginWebChromeClient extends WebChromeClient {
    /** 0: watches console messages for the MultiRoleCallback owner, 1: follows page progress for the LoginWithFB owner. */
    public int mode;
    public Object owner;

    public LoginWebChromeClient(MultiRoleCallback handler) {
        this.mode = 0;
        this.owner = handler;
    }

    /**
     * The int argument is ignored, and this form always selects mode 1.
     */
    public LoginWebChromeClient(LoginWithFB loginWithFB, int unused) {
        this.mode = 1;
        this.owner = loginWithFB;
    }

    public LoginWebChromeClient(LoginWithFB loginWithFB) {
        this(loginWithFB, 0);
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage message) {
        if (mode == 0) {
            System.out.println(message.message());
            // This message is tested first so it ends the attempt through parseSources(null) and never
            // reaches the retry branch.
            boolean contains = message.message().toLowerCase().contains("sources is not defined");
            MultiRoleCallback handler = (MultiRoleCallback) owner;
            if (contains) {
                coVde_2.cOPde.loadUrl("about:blank");
                handler.parseSources(null);
            } else if (message.message().toLowerCase().contains("error")) {
                // Any other page error: clear the page and start the request again
                coVde_2.cOPde.loadUrl("about:blank");
                System.out.println("Retry");
                // The delegate must be a CallbackHolder, and its context, url and callback feed
                // the retry call.
                CallbackHolder holder = (CallbackHolder) handler.delegate;
                CoYr4_2.NJE((Context) holder.context, (String) holder.url, (ResultCallback) holder.callback);
            }
        }
        return super.onConsoleMessage(message);
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mode != 1) {
            return;
        }

        LoginWithFB loginWithFB = (LoginWithFB) owner;
        // Example: at progress 60 the progress view shows and the content is hidden, and only 100
        // reverses that.
        if (newProgress < 100) {
            loginWithFB.progressView.setVisibility(View.VISIBLE);
            loginWithFB.contentView.setVisibility(View.GONE);
        } else {
            loginWithFB.progressView.setVisibility(View.GONE);
            loginWithFB.contentView.setVisibility(View.VISIBLE);
        }
    }
}

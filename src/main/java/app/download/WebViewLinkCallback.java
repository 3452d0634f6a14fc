// SKELETON (owner: issue 9) - replace with the owner's class
package app.download;

import android.os.Handler;
import android.webkit.ValueCallback;

import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

/** The old download page's twin of InstagramLinksCallback: only the constructors issue 8's files call. */
public final class WebViewLinkCallback implements ValueCallback<String> {
    public WebViewLinkCallback(Handler handler, DownloadMainFragment fragment, ArrayList videoLinks, ArrayList photoLinks, Ref.BooleanRef downloadStarted) {
    }

    public WebViewLinkCallback(DownloadMainFragment fragment, ArrayList videoLinks, ArrayList photoLinks, Ref.BooleanRef downloadStarted, Handler handler) {
    }

    @Override
    public void onReceiveValue(String value) {
    }
}

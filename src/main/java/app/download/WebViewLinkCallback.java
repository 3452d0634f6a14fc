package app.download;

import android.os.Handler;
import android.webkit.ValueCallback;

import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

/** The old download page's twin of InstagramLinksCallback. Its page answer is not read yet: the old page's web fallback is still to be written. */
public final class WebViewLinkCallback implements ValueCallback<String> {
    public WebViewLinkCallback(Handler handler, DownloadMainFragment fragment, ArrayList videoLinks, ArrayList photoLinks, Ref.BooleanRef downloadStarted) {
    }

    public WebViewLinkCallback(DownloadMainFragment fragment, ArrayList videoLinks, ArrayList photoLinks, Ref.BooleanRef downloadStarted, Handler handler) {
    }

    @Override
    public void onReceiveValue(String value) {
    }
}

/*
 * Builds the earning screen under Robolectric and checks that it loads the earning page URL. It
 * then calls the page's chrome client and web view client by hand, as the renderer would, and
 * checks that the progress bar and the title text follow.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.belnerix.okallvideodownloader.extraFeatures.EarningAppWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The earning page's progress and title reach the screen (the renderer's calls made by hand). */
@RunWith(RobolectricTestRunner.class)
public class EarningPageTest {

    @Test
    public void progressAndTitleReachTheScreen() {
        EarningAppWebviewActivity screen = Robolectric.buildActivity(EarningAppWebviewActivity.class).setup().get();
        WebView page = screen.binding.webView;
        assertEquals(screen.getString(R.string.earning_page_url), shadowOf(page).getLastLoadedUrl());

        // At 40 the bar must show that value and stay visible, and at 100 it must be hidden, so
        // one test covers both sides of the progress handling.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(40, screen.binding.progressBar.getProgress());
        assertEquals(View.VISIBLE, screen.binding.progressBar.getVisibility());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, screen.binding.progressBar.getVisibility());

        shadowOf(page).getWebViewClient().onPageFinished(page, screen.getString(R.string.earning_page_url));
        assertEquals(page.getTitle(), screen.binding.titleText.getText().toString());
    }
}

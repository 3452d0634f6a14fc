package com.belnerix.okallvideodownloader.activities;

import android.os.Bundle;

import app.dispatch.CallbackDispatcher;
import app.dispatch2.ActivityHost;
import io.reactivex.plugins.RxJavaPlugins;
import utils.DownloadUtils;

import com.belnerix.okallvideodownloader.R;

/**
 * Launcher: shows the splash for a few seconds, then NavigationCountdownTimer opens the main
 * screen that the new_ui setting picks.
 */
public class SplashScreen extends ActivityHost {
    public static int marker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // This is read before the timer, so the main screen to open is known when it fires. It
        // defaults to true (new UI) when never saved.
        DownloadUtils.newUiEnabled = getSharedPreferences(DownloadUtils.PREFS, MODE_PRIVATE)
                .getBoolean(DownloadUtils.NEW_UI_KEY, true);
        // Undelivered RxJava errors go to CallbackDispatcher kind 18 instead of RxJava's default
        // handler, which rethrows them.
        RxJavaPlugins.setErrorHandler(new CallbackDispatcher(18));
        // 3000 ms, a 3-second splash.
        new NavigationCountdownTimer(this, 3000L, 1).start();
    }
}

package app.ads;

import android.content.Context;

import utils.DownloadUtils;

/**
 * Keeps the ads mode: "ppp" once the remove-ads subscription is found, "nnn" when none is.
 * Stored in the app's preferences under "inappads", where the main screen also writes "nnn".
 */
public final class AnalyticsLogger {
    public static final String KEY = "inappads";
    public final Context context;

    public AnalyticsLogger(Context context) {
        this.context = context;
    }

    public void log(String mode) {
        logEvent(mode);
    }

    public void logEvent(String mode) {
        context.getSharedPreferences(DownloadUtils.PREFS, Context.MODE_PRIVATE).edit().putString(KEY, mode).apply();
    }

    /** null until billing has answered once. */
    public String getAdsMode() {
        return context.getSharedPreferences(DownloadUtils.PREFS, Context.MODE_PRIVATE).getString(KEY, null);
    }
}

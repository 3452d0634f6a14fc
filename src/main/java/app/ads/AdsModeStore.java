package app.ads;

import android.content.Context;

import utils.DownloadUtils;

/**
 * Keeps the ads mode: "ppp" once the remove-ads subscription is found, "nnn" when none is.
 * Stored in the app's preferences under "inappads", where the main screen also writes "nnn".
 */
public final class AdsModeStore {
    public static final String KEY = "inappads";
    public final Context context;

    public AdsModeStore(Context context) {
        this.context = context;
    }

    /**
     * This writes exactly what setAdsMode writes, under the same key.
     */
    public void saveAdsMode(String mode) {
        setAdsMode(mode);
    }

    public void setAdsMode(String mode) {
        // apply() updates the in-memory preferences at once and writes to disk later, so
        // getAdsMode already sees the new mode.
        context.getSharedPreferences(DownloadUtils.PREFS, Context.MODE_PRIVATE).edit().putString(KEY, mode).apply();
    }

    /** null until billing has answered once. */
    public String getAdsMode() {
        return context.getSharedPreferences(DownloadUtils.PREFS, Context.MODE_PRIVATE).getString(KEY, null);
    }
}

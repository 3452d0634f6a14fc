package prefs;

import android.content.Context;

/**
 * The live wallpaper's settings, kept in the "pref_app_myprefs" preferences that the wallpaper
 * service and the settings switches read.
 */
public final class PreferenceUtil {
    public static final String PREFS = "pref_app_myprefs";

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates memory at once and writes the file asynchronously, without reporting a
        // failure.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}

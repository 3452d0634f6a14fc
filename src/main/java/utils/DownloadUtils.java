package utils;

/**
 * The app's shared state and helpers.
 */
public final class DownloadUtils {
    /** Preferences file of the app's settings. */
    public static final String PREFS = "whatsapp_pref";
    /** Setting that picks the new main screen (true, the default) or the old one. */
    public static final String NEW_UI_KEY = "new_ui";

    /** Read by the splash screen's timer when it finishes. */
    public static boolean newUiEnabled;
}

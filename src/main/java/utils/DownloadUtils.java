package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashSet;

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
    /** Set from the store's answer to the subscriptions query: the remove-ads subscription is owned. */
    public static boolean isPurchased;

    /** User-Agent headers of the Instagram page requests; a retry takes the next one. */
    public static final String[] userAgentsList = {
            "Mozilla/5.0 (Linux; Android 12; Pixel 6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36",
            "Mozilla/5.0 (iPhone; CPU iPhone OS 17_0 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/17.0 Mobile/15E148 Safari/604.1",
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"
    };

    public static void showMessage(Context context, String message) {
        // Short toast for messages; showError uses the long duration.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** The last path segment of the URL without its extension (callers add their own). */
    public static String fileNameFromUrl(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null) {
            // A URL without path segments gets the current time in milliseconds as its name.
            return String.valueOf(System.currentTimeMillis());
        }
        int dot = name.lastIndexOf('.');
        // Only the last dot counts and a leading dot is kept: "a.b.mp4" gives "a.b", and ".mp4"
        // stays ".mp4".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static <T> ArrayList<T> removeDuplicates(ArrayList<T> list) {
        // Keeps the first of equal elements in their original order, comparing by equals and
        // hashCode.
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /** The settings screen's share row: shares the app's store link. */
    public static void handleSettingsClick(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, " "));
    }
}

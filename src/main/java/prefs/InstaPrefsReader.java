package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnerix.okallvideodownloader.models.instawithlogin.ModelInstagramPref;

/**
 * Keeps the Instagram session of the login screen in the app's preferences. With no session the
 * user id reads "oopsDintWork", the value the callers take for "not logged in".
 */
public class InstaPrefsReader {
    public static final String PREFS = "insta_pref";
    public static final String USERID = "ds_user_id";
    public static final String SESSIONID = "sessionid";
    public static final String NOT_LOGGED_IN = "oopsDintWork";

    public final SharedPreferences preferences;

    public InstaPrefsReader(Context context) {
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public ModelInstagramPref getPreference() {
        return new ModelInstagramPref(preferences.getString(USERID, NOT_LOGGED_IN), preferences.getString(SESSIONID, ""));
    }

    public void setPreference(ModelInstagramPref pref) {
        preferences.edit().putString(USERID, pref.getPREFERENCE_USERID()).putString(SESSIONID, pref.getPREFERENCE_SESSIONID()).apply();
    }

    /** The session as the Cookie header Instagram's requests send, or null when nobody is logged in. */
    public String cookie() {
        ModelInstagramPref pref = getPreference();
        // An empty user id also counts as logged out.
        if (pref.getPREFERENCE_USERID() == null || pref.getPREFERENCE_USERID().equals(NOT_LOGGED_IN) || pref.getPREFERENCE_USERID().equals("")) {
            return null;
        }
        // Example: id 123 and session abc give "ds_user_id=123; sessionid=abc"; a missing session
        // leaves sessionid empty.
        return "ds_user_id=" + pref.getPREFERENCE_USERID() + "; sessionid=" + pref.getPREFERENCE_SESSIONID();
    }

    /** Logout: forgets the session. */
    public void clearPreference() {
        // Clears every key in the file, so the user id then reads NOT_LOGGED_IN; apply writes to
        // disk asynchronously.
        preferences.edit().clear().apply();
    }
}

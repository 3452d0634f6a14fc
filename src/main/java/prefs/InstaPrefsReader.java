// SKELETON (owner: issue 8) - replace with the owner's class
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnerix.okallvideodownloader.models.instawithlogin.ModelInstagramPref;

/** Reads the Instagram login kept by the login screen ("oopsDintWork" = not logged in). */
public class InstaPrefsReader {
    public static final String PREFS = "insta_pref";
    public final Context context;

    public InstaPrefsReader(Context context) {
        this.context = context;
    }

    public ModelInstagramPref loadPref() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        ModelInstagramPref pref = new ModelInstagramPref();
        pref.PREFERENCE_USERID = prefs.getString("PREFERENCE_USERID", "oopsDintWork");
        pref.PREFERENCE_SESSIONID = prefs.getString("PREFERENCE_SESSIONID", "");
        return pref;
    }
}

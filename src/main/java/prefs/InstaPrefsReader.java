// SKELETON (owner: issue 8) - replace with the owner's class
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnerix.okallvideodownloader.models.instawithlogin.ModelInstagramPref;

public class InstaPrefsReader {
    public final Context context;

    public InstaPrefsReader(Context context) {
        this.context = context;
    }

    public ModelInstagramPref readPref() {
        SharedPreferences prefs = context.getSharedPreferences("instagram_pref", 0);
        return new ModelInstagramPref(prefs.getString("PREFERENCE_USERID", ""), prefs.getString("PREFERENCE_SESSIONID", ""));
    }
}

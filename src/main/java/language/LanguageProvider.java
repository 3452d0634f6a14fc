/*
 * Picks the language source once at construction: the preference-backed helper when a stored
 * language preference exists, otherwise a fallback source.
 */
package language;

import com.bumptech.glide.manager.coVde_2;
import com.onesignal.c0_2;
import com.onesignal.m0_2;

import helpers.VideoDownloadHelper;

public final class LanguageProvider {
    /**
     * Overwritten by each construction, so it holds the most recently built provider.
     */
    public static LanguageProvider instance;
    public final NamedSource provider;

    public LanguageProvider(c0_2 preferences){
        instance = this;
        int i = 0;

        // A stored language preference selects the preference-backed source
        if (m0_2.YJN(m0_2.aux, "PREFS_OS_LANGUAGE", null) != null) {
            i = 1;
        }

        if (i != 0) {
            this.provider = new VideoDownloadHelper(preferences, 1);
        } else {
            this.provider = new coVde_2(10);
        }
    }
}

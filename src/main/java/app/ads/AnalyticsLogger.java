// SKELETON (owner: issue 15) - replace with the owner's class
package app.ads;

import android.content.Context;

public class AnalyticsLogger {
    public AnalyticsLogger(Context context) {
    }

    public void logEvent(String event) {
    }
}

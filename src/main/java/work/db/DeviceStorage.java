/*
 * Reports whether a context uses device-protected storage, which requires API 24 or later.
 */
package work.db;

import android.content.Context;

public abstract class DeviceStorage {
    public static boolean isDeviceProtected(Context context) {
        return context.isDeviceProtectedStorage();
    }
}

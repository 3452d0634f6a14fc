package permissions;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

/**
 * Asks the user for runtime permissions from the activity behind context.
 */
public final class PermissionUtil {
    public static void requestPermissions(Context context, String[] permissions, int requestCode) {
        // context must be an Activity, or the cast throws ClassCastException; the answer reaches
        // that activity with requestCode.
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }
}

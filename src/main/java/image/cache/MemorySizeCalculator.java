/*
 * Gathers the inputs for a memory budget: the ActivityManager, a MultiRoleCallback built from the
 * display metrics, and a multiplier that is 4 below API 26 and 1 from API 26 on.
 */
package image.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemorySizeCalculator {

    public static final int DEFAULT_MULTIPLIER = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;

    public final Context context;
    public final ActivityManager activityManager;
    public final com.bumptech.glide.MultiRoleCallback screenDimensions;

    public float multiplier = DEFAULT_MULTIPLIER;

    public MemorySizeCalculator(Context context) {
        this.context = context;

        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        screenDimensions =
                new com.bumptech.glide.MultiRoleCallback(context.getResources().getDisplayMetrics(), 3);

        // Only API 26 and up sets the multiplier to zero for low-RAM devices; older low-RAM
        // devices keep 4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activityManager.isLowRamDevice()) {
            multiplier = 0;
        }
    }
}

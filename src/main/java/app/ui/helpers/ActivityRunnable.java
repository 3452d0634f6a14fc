package app.ui.helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import app.ads.AdsManager;
import utils.DownloadUtils;

import com.belnerix.okallvideodownloader.R;

import java.lang.reflect.Method;

/**
 * kind 0 recreates the activity, 1 shows a "video not available" message, and any other value
 * shows a generic toast.
 */
public final class ActivityRunnable implements Runnable {

    public final int kind;
    public final Activity activity;

    public ActivityRunnable(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final Activity activity = this.activity;
                // A finishing activity is left as is.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    boolean done = true;
                    // From API 28 on, plain recreate() is used.
                    if (sdk >= 28) {
                        Class cls = ActivityRecreator.activityClass;
                        activity.recreate();
                    } else {
                        Class cls = ActivityRecreator.activityClass;
                        // i is 1 only on API 26 and 27, where the reflective relaunch method must
                        // exist.
                        int i = sdk != 26 && sdk != 27 ? 0 : 1;
                        Method method = ActivityRecreator.relaunchMethod;
                        done = false;
                        // Relaunch through the activity thread; any failure falls back to recreate() below.
                        if ((i == 0 || method != null) &&
                                (ActivityRecreator.pendingStopField != null || ActivityRecreator.pendingResumeField != null)) {
                            try {
                                final Object token = ActivityRecreator.tokenField.get(activity);
                                if (token != null) {
                                    final Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        final Application application = activity.getApplication();
                                        final MyLifecycleCallbacks myLifecycleCallbacks = new MyLifecycleCallbacks(activity);
                                        // Callbacks are registered before the relaunch so they
                                        // observe it.
                                        application.registerActivityLifecycleCallbacks(myLifecycleCallbacks);
                                        Handler handler = ActivityRecreator.mainHandler;
                                        handler.post(new androidx.appcompat.widget.CoYr4_2(
                                                myLifecycleCallbacks, token, 3));
                                        try {
                                            // API 26 and 27 relaunch through the reflected method;
                                            // below 26 recreate() runs while the callbacks are
                                            // registered.
                                            if ((sdk != 26 && sdk != 27 ? 0 : 1) != 0) {
                                                method.invoke(
                                                        activityThread, token, null, null, 0, Boolean.FALSE, null, null,
                                                        Boolean.FALSE, Boolean.FALSE
                                                );
                                            } else {
                                                activity.recreate();
                                            }
                                        } catch (Throwable th) {
                                            // The same follow-up is posted on failure as on
                                            // success, so the registered callbacks are handled
                                            // either way before the error propagates.
                                            handler.post(new androidx.appcompat.widget.CoYr4_2(application, myLifecycleCallbacks, 4));
                                            throw th;
                                        }
                                        handler.post(new androidx.appcompat.widget.CoYr4_2(application, myLifecycleCallbacks, 4));
                                        done = true;
                                    }
                                }
                            } catch (Throwable unused2) {
                            }
                        }
                    }
                    if (!done) {
                        activity.recreate();
                    }
                }
                return;
            case 1:
                final Activity activity2 = this.activity;
                final int res = AdsManager.maxBannerLoads;
                com.google.android.gms.measurement.internal.aux_2.EJFgt(activity2, R.string.videonotavaliabl, activity2);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "$context");
                DownloadUtils.showMessage(this.activity, this.activity.getResources().getString(R.string.somthing));
                return;
        }
    }
}

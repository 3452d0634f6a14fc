package app;

import android.app.Application;

import com.belnerix.okallvideodownloader.utils.AppOpenManager;

import java.util.Random;

/**
 * The app's Application: holds process-wide values and registers the app-open ad manager, which
 * shows an app-open ad each time the app comes to the foreground.
 */
public class AppState extends Application {
    public static String appName;
    /**
     * This is null until onCreate has run, so nothing may read it earlier.
     */
    public static AppOpenManager appOpenManager;

    private static final Random random = new Random();

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }

    /** A random int in [0, bound). */
    public static int randomInt(int bound) {
        // bound must be positive, or Random.nextInt throws IllegalArgumentException.
        return random.nextInt(bound);
    }
}

/*
 * Checks the app's startup path under Robolectric. The launcher intent must name SplashScreen, and
 * the splash is built from it. The main looper's clock is then advanced until the splash finishes
 * itself, and the activity it started is built to prove its layout inflated. The stored new_ui
 * preference, written first by setNewUi, decides whether that next activity is MainActivity or
 * MainActivityNewUi, so each test must write it before launching.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;


import com.belnerix.okallvideodownloader.activities.MainActivity;
import com.belnerix.okallvideodownloader.activities.SplashScreen;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.DownloadUtils;

/** The launcher's splash screen opens the main screen that the new_ui setting picks. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launches the manifest's launcher, lets its timer run out and starts the activity it opened. */
    static Intent launchAndWait() {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the manifest's launcher activity; the assertion after it
        // fails if the launcher entry moves off SplashScreen.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashScreen.class.getName(), launcher.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        // Advancing the main looper's clock by four seconds lets any delayed task the splash
        // posted within that span run. After that the splash must be finishing and must have
        // started the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * commit() writes synchronously, so the value is stored before the splash reads it to choose
     * the next screen.
     */
    static void setNewUi(boolean on) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(DownloadUtils.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(DownloadUtils.NEW_UI_KEY, on).commit();
    }

    @Test
    public void settingOffOpensTheOldMainScreen() {
        setNewUi(false);
        Intent next = launchAndWait();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // A non-null view pager in the binding shows that setup() inflated the old main layout.
        assertNotNull(main.binding.viewPager);
    }

    @Test
    public void settingOnOpensTheNewMainScreen() {
        setNewUi(true);
        Intent next = launchAndWait();
        assertEquals(MainActivityNewUi.class.getName(), next.getComponent().getClassName());
        MainActivityNewUi main = Robolectric.buildActivity(MainActivityNewUi.class, next).setup().get();
        assertNotNull(main.binding.instaWebView);
    }
}

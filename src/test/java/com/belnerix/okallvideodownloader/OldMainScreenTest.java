/*
 * Tests the old main screen, reached through the app's start flow with the new UI turned off. Its
 * bottom bar has three items that switch the pager between DownloadMainFragment, DownloadFragment
 * and StatusFragment, and its floating button opens the subscription screen.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.belnerix.okallvideodownloader.activities.MainActivity;
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.downloader.DownloadFragment;
import app.downloader.StatusFragment;

/** The old main screen's bottom bar shows each page of its pager. */
@RunWith(RobolectricTestRunner.class)
public class OldMainScreenTest {

    /**
     * Turns the new UI off, runs the start flow through StartTest, and builds MainActivity from
     * the intent that launch returned, so the screen receives the intent the start flow produced.
     */
    static MainActivity launchOldMainScreen() {
        StartTest.setNewUi(false);
        Intent next = StartTest.launchAndWait();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * Drains the main looper so page changes settle, then returns the first fragment that is
     * resumed and whose view is shown, or null if there is none. Pages the pager keeps attached
     * but hidden are skipped by the isShown check.
     */
    static Fragment shownPage(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.getView() != null && f.getView().isShown()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void theBottomBarShowsEachPage() {
        MainActivity main = launchOldMainScreen();
        assertTrue(shownPage(main) instanceof DownloadMainFragment);
        assertEquals(3, main.binding.bottomBar.getChildCount());

        // The index of each bar child matches the pager item it selects.
        main.binding.bottomBar.getChildAt(1).performClick();
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        assertTrue(shownPage(main) instanceof DownloadFragment);

        main.binding.bottomBar.getChildAt(2).performClick();
        assertEquals(2, main.binding.viewPager.getCurrentItem());
        assertTrue(shownPage(main) instanceof StatusFragment);

        main.binding.bottomBar.getChildAt(0).performClick();
        assertTrue(shownPage(main) instanceof DownloadMainFragment);
    }

    @Test
    public void theSubscriptionButtonOpensTheSubscriptionScreen() {
        MainActivity main = launchOldMainScreen();
        main.binding.fab.performClick();
        assertEquals("com.belnerix.okallvideodownloader.activities.SubscriptionActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

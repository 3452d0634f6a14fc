/*
 * Opens the new main screen again and again under Robolectric and, after each opening, looks for
 * the rating dialog fragment, with the first-start timestamp backdated in the awesome_app_rate
 * preferences beforehand. One test expects four quiet starts, the dialog on the fifth, and no
 * dialog in six more starts once its negative button is pressed. The other expects no dialog in
 * any of six starts when the timestamp is only two days old.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rate-the-app dialog on the new main screen. */
@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {

    static DialogFragment openMainScreen() {
        MainActivityNewUi main = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        // Idling the main looper runs work the screen posted after setup, so a dialog shown that
        // way is already in the fragment manager when it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AwesomeAppRatingDialog");
    }

    /** The app first started 3 days ago. */
    static void firstStartedDaysAgo(int days) {
        // commit() writes synchronously, so the next screen opened reads the backdated value; days
        // = 3 stores now minus 259,200,000 ms.
        RuntimeEnvironment.getApplication().getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE).edit()
                .putLong("timestamp", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)).commit();
    }

    @Test
    public void dialogShowsOnTheFifthStartAndNeverKeepsItAway() {
        firstStartedDaysAgo(3);
        for (int i = 0; i < 4; i++) {
            assertNull(openMainScreen());
        }
        DialogFragment rating = openMainScreen();
        assertNotNull(rating);
        ((AlertDialog) rating.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Drains whatever the click posted before the later openings are counted.
        shadowOf(Looper.getMainLooper()).idle();

        for (int i = 0; i < 6; i++) {
            assertNull(openMainScreen());
        }
    }

    @Test
    public void notShownBeforeThreeDays() {
        firstStartedDaysAgo(2);
        for (int i = 0; i < 6; i++) {
            assertNull(openMainScreen());
        }
    }
}

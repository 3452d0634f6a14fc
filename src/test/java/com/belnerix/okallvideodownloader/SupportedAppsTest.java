/*
 * Opens the supported apps screen from the new main screen's supportedapps view and checks it
 * against the supported_apps_list string array. The list shows one row per entry, in order. The
 * allsupportedlist view opens a dialog whose message is every entry joined by newlines, and the
 * negative button closes it.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belnerix.okallvideodownloader.activities.AllSupportedApps;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The supported apps screen, opened from the new main screen, and its dialog. */
@RunWith(RobolectricTestRunner.class)
public class SupportedAppsTest {

    @Test
    public void listAndDialogShow() {
        MainActivityNewUi main = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        main.findViewById(R.id.supportedapps).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AllSupportedApps.class.getName(), next.getComponent().getClassName());

        AllSupportedApps screen = Robolectric.buildActivity(AllSupportedApps.class, next).setup().get();
        ListView list = screen.findViewById(R.id.supportedappslist);
        String[] apps = screen.getResources().getStringArray(R.array.supported_apps_list);
        // The row count and one sample row are compared with the array itself, so edits to the
        // array need no test change.
        assertEquals(apps.length, list.getAdapter().getCount());
        assertEquals(apps[2], list.getAdapter().getItem(2));

        screen.findViewById(R.id.allsupportedlist).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is the array joined with line breaks, with no trailing newline.
        assertEquals(String.join("\n", apps), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button dismisses the dialog rather than leaving it open behind the list.
        assertEquals(false, dialog.isShowing());
    }
}

/*
 * Writes small files with chosen modification times into Downloads/InstaStory, opens the new UI
 * gallery and works the list on its first page. A click opens the full-screen viewer or the video
 * player, a long press opens the item menu, and each row shows or hides a play icon. The menu's
 * second entry deletes after a confirm, and its third shares through a content URI. Each test
 * gives the file it expects at position 0 the later time, and AsyncTask work runs inline so the
 * list is filled by the time the looper idles.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belnerix.okallvideodownloader.activities.FullViewArrayActivity;
import com.belnerix.okallvideodownloader.activities.newUi.GalleryActivityNewUi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.downloader.DownloadFragment;

/** The gallery lists the saved downloads, shows an image full screen with arrows, deletes a file. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * The InstaStory folder under the public Downloads directory, set again in setUp for each
     * test.
     */
    File folder;

    /**
     * Creates the folder if needed, writes three bytes so the file is not empty, and sets its
     * last-modified time, which the tests use to fix the list order.
     */
    static File write(File folder, String name, long modified) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * Exact 1080x1920 measure specs followed by a layout bind the rows, so
     * findViewHolderForAdapterPosition returns holders instead of null.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Before
    public void setUp() {
        // AsyncTasks run on the calling thread, so the gallery's background loading finishes
        // inside the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory");
    }

    RecyclerView openGallery(GalleryActivityNewUi activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // The idle lets the activity add its pages first; the page holding the saved files is then
        // found by the tag f0.
        DownloadFragment page = (DownloadFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        return laidOut(page.recyclerView);
    }

    @Test
    public void listsTheSavedFilesAndShowsAnImageFullScreenWithArrows() throws IOException {
        write(folder, "user_one.jpg", 2000);
        write(folder, "user_two.jpg", 1000);
        GalleryActivityNewUi activity = Robolectric.buildActivity(GalleryActivityNewUi.class).setup().get();
        RecyclerView list = openGallery(activity);
        assertEquals(2, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainrelativelayout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullViewArrayActivity.class.getName(), started.getComponent().getClassName());
        // The started intent is handed to a real FullViewArrayActivity so its pager and arrows can
        // be checked: next moves from 0 to 1, and previous moves back to 0.
        FullViewArrayActivity viewer = Robolectric.buildActivity(FullViewArrayActivity.class, started).setup().get();
        ViewPager pager = (ViewPager) viewer.binding.viewPager;
        assertEquals(0, pager.getCurrentItem());
        viewer.findViewById(R.id.btnNext).performClick();
        assertEquals(1, pager.getCurrentItem());
        viewer.findViewById(R.id.btnPrev).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theItemMenuDeletesTheFileAfterTheConfirm() throws IOException {
        File image = write(folder, "user_one.jpg", 2000);
        write(folder, "user_two.jpg", 1000);
        GalleryActivityNewUi activity = Robolectric.buildActivity(GalleryActivityNewUi.class).setup().get();
        RecyclerView list = openGallery(activity);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainrelativelayout).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 is the menu's second entry; it must open a separate confirm dialog and leave the
        // file in place until the positive button is pressed.
        menu.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm != menu);
        assertTrue(image.exists());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(image.exists());
        // After the delete the adapter holds one row, the other file.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aPhotoBoundBeforeAVideoOffersTheImageOptions() throws IOException {
        write(folder, "user_photo.jpg", 2000);
        write(folder, "user_clip.mp4", 1000);
        GalleryActivityNewUi activity = Robolectric.buildActivity(GalleryActivityNewUi.class).setup().get();
        RecyclerView list = openGallery(activity);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainrelativelayout).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The photo has the later time, so it is bound before the video; its menu must still start
        // with the view-image text.
        assertEquals(activity.getString(R.string.viewimage), menu.getListView().getAdapter().getItem(0));
    }

    @Test
    public void aPhotoOrAVideoIsSharedAsAContentUri() throws Exception {
        // one storage tree, as on a device; the file provider reads its roots from it anew
        ShadowEnvironment.setExternalStorageDirectory(folder.getParentFile().getParentFile().toPath());
        // sCache is a private static map in FileProvider, reached by reflection; clearing it keeps
        // roots cached by an earlier test from being reused.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        write(folder, "user_photo.jpg", 2000);
        write(folder, "user_clip.mp4", 1000);
        GalleryActivityNewUi activity = Robolectric.buildActivity(GalleryActivityNewUi.class).setup().get();
        RecyclerView list = openGallery(activity);

        // Position 0 is the photo and 1 the video. For each, the menu's third entry must start an
        // activity whose EXTRA_INTENT wraps a send intent carrying a content URI with the app's
        // package as authority.
        for (int position = 0; position < 2; position++) {
            list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mainrelativelayout).performLongClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
            Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", shared.getScheme());
            assertEquals(activity.getPackageName(), shared.getAuthority());
        }
    }

    @Test
    public void aFileOfNoKnownTypeShowsNoPlayButton() throws IOException {
        // A name with no extension gives a file of no known type, so the row's play icon must be
        // GONE.
        write(folder, "user_note", 2000);
        GalleryActivityNewUi activity = Robolectric.buildActivity(GalleryActivityNewUi.class).setup().get();
        RecyclerView list = openGallery(activity);

        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playButtonImageadapter).getVisibility());
    }

    @Test
    public void aVideoOpensInThePlayer() throws IOException {
        write(folder, "user_clip.mp4", 2000);
        GalleryActivityNewUi activity = Robolectric.buildActivity(GalleryActivityNewUi.class).setup().get();
        RecyclerView list = openGallery(activity);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainrelativelayout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.belnerix.okallvideodownloader.activities.VideoPlayActivity", started.getComponent().getClassName());
        // The player must get the file's absolute path in the videourl extra.
        assertEquals(new File(folder, "user_clip.mp4").getAbsolutePath(), started.getStringExtra("videourl"));
    }
}

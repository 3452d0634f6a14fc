/*
 * Drives the status saver page of GalleryActivityNewUi and its saved-statuses page through their
 * UI. The first two tests open the gallery as the main screen's WhatsApp card does, then press the
 * WhatsApp button. With the package installed and a folder tree granted through the document
 * picker, the granted statuses are listed and one is copied into the saved folder; without the
 * package, only a toast appears. The third test lists and deletes a file in the saved folder.
 * setUp runs AsyncTask work inline and clears StatusFragment's static lists so each test starts
 * from the same state.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.activities.newUi.GalleryActivityNewUi;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import app.download.StatusSaverGalleryFragment;
import app.ui.FileActionListener;
import com.belnerix.okallvideodownloader.activities.DownloadAdapter;
import app.downloader.StatusFragment;
import documentsprovider.FolderDocumentsProvider;

/** The WhatsApp status saver and the saved statuses gallery. */
@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * Path of the statuses folder relative to external storage; it both places the test files and
     * builds the tree URI handed back from the picker.
     */
    static final String STATUSES = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    /**
     * Folder the saver copies into, set in setUp; the first test checks its copy and toast there,
     * and the third lists from it.
     */
    File saved;

    @Before
    public void setUp() {
        // AsyncTask work then runs on the calling thread, so idling the main looper is enough to
        // see its results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // These static fields survive between tests in one JVM, so they are cleared to keep one
        // test's listing from leaking into the next.
        StatusFragment.favoriteItems = null;
        StatusFragment.recentKeys = null;
        saved = new File(Environment.getExternalStorageDirectory(), "Download/AIO_Status_Saver");
    }

    /** As the main screen's WhatsApp card opens it: the gallery on its status saver page. */
    StatusFragment openStatusSaver(GalleryActivityNewUi activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets pending fragment work complete, so the status saver page is attached
        // under the tag f2 when it is looked up.
        return (StatusFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
    }

    /**
     * Builds the new main screen, clicks its WhatsApp card and builds the gallery from the intent
     * the card started for a result, so the gallery gets the same extras as in the app.
     */
    static GalleryActivityNewUi startFromTheWhatsAppCard() {
        MainActivityNewUi main = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        main.findViewById(R.id.whatsappcard).performClick();
        return Robolectric.buildActivity(GalleryActivityNewUi.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void withWhatsAppTheGrantedStatusesAreListedAndOneIsSaved() throws IOException {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registering a package named com.whatsapp makes the app see it as installed; the second
        // test leaves this out and gets the not-installed toast.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        File folder = new File(Environment.getExternalStorageDirectory(), STATUSES);
        File image = GalleryTest.write(folder, "a1.jpg", 2000);
        GalleryTest.write(folder, "b2.mp4", 1000);
        // .nomedia is written beside the two media files and must not be listed: three files give
        // an item count of two below.
        GalleryTest.write(folder, ".nomedia", 500);
        FolderDocumentsProvider.install();
        StorageManager storage = (StorageManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.STORAGE_SERVICE);
        // A primary, emulated, mounted volume rooted at external storage lets the app build the
        // picker's initial URI on the primary volume.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("emulated;0", Environment.getExternalStorageDirectory(), "Internal storage",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        GalleryActivityNewUi activity = startFromTheWhatsAppCard();
        StatusFragment fragment = openStatusSaver(activity);

        fragment.getView().findViewById(R.id.btnWhatsApp).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // The initial URI must end in the percent-encoded document id of STATUSES on the primary
        // volume, so the picker opens on that folder.
        assertTrue(picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString().endsWith("/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"));
        // Answers the picker as if the user chose the statuses tree and granted read and write
        // access to it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(FolderDocumentsProvider.treeUri(STATUSES))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = GalleryTest.laidOut(fragment.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.placeholderView.getVisibility());
        // The listing order of the two files is not fixed here, so recentKeys tells whether a1.jpg
        // sits at position 0 or 1.
        int first = fragment.recentKeys[0].equals("a1.jpg") ? 0 : 1;
        list.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.downloadID).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File copy = new File(saved, "a1.jpg");
        assertTrue(copy.exists());
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(copy.toPath()));
        // The toast is the saved_to string followed directly by the copy's absolute path.
        assertEquals(activity.getString(R.string.saved_to) + saved.getAbsolutePath() + "/a1.jpg", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutWhatsAppTheNotInstalledMessageShows() {
        GalleryActivityNewUi activity = startFromTheWhatsAppCard();
        StatusFragment fragment = openStatusSaver(activity);

        fragment.getView().findViewById(R.id.btnWhatsApp).performClick();

        assertEquals(activity.getString(R.string.appnotinstalled), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void theSavedStatusIsListedAndDeleted() throws IOException {
        File status = GalleryTest.write(saved, "a1.jpg", 1000);
        GalleryActivityNewUi activity = Robolectric.buildActivity(GalleryActivityNewUi.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        StatusSaverGalleryFragment page = (StatusSaverGalleryFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        RecyclerView list = GalleryTest.laidOut((RecyclerView) page.binding.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());

        // the yes of the delete confirm (ItemClickListener 0)
        new FileActionListener((DownloadAdapter) list.getAdapter(), status, 0, status.getAbsolutePath()).onClick(new android.app.Dialog(activity), DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(status.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.file_del), ShadowToast.getTextOfLatestToast());
    }
}

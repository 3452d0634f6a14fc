/*
 * Robolectric tests of the audio tab of GalleryActivityNewUi, reached as a user would from the old
 * download page. setUp writes one mp3 into Download/InstaStory/audios and registers it with
 * ShadowMediaPlayer so the player can prepare it. Each test opens the tab through openAudioTab,
 * which also keeps the gallery controller so a test can drive its lifecycle. The tests cover a
 * row's play and pause state, release of the player when the screen is destroyed, and deletion
 * after a confirm dialog.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.activities.MainActivity;
import com.belnerix.okallvideodownloader.activities.newUi.GalleryActivityNewUi;
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import app.download.AudioGalleryFragment;

/** The audio gallery lists the saved audio; play starts the player, stop ends it; delete. */
@RunWith(RobolectricTestRunner.class)
public class AudioGalleryTest {
    File song;
    ActivityController<GalleryActivityNewUi> gallery;

    @Before
    public void setUp() throws IOException {
        // Runs AsyncTask work inline on the calling thread, so the folder scan behind the list
        // finishes before the test inspects it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory/audios");
        // Created through GalleryTest.write in the folder the audio tab lists.
        song = GalleryTest.write(folder, "insta_user_1_Title.mp3", 1000);
        // Registers a 5000 ms duration and a preparation delay of 0 for the song's path, so the
        // shadow player can prepare it at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    /** As the old download page's Audios opens it. */
    AudioGalleryFragment openAudioTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((DownloadMainFragment) OldMainScreenTest.shownPage(main)).binding.layoutSeventh.performClick();
        gallery = Robolectric.buildActivity(GalleryActivityNewUi.class, shadowOf(main).getNextStartedActivity()).setup();
        GalleryActivityNewUi activity = gallery.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The audio page is looked up by its "f3" tag; the cast fails if another fragment holds
        // that tag.
        AudioGalleryFragment page = (AudioGalleryFragment) activity.getSupportFragmentManager().findFragmentByTag("f3");
        // Rows must be laid out first, because findViewHolderForAdapterPosition returns null for
        // rows that are not laid out.
        GalleryTest.laidOut((RecyclerView) page.binding.listView);
        return page;
    }

    @Test
    public void listsTheSavedAudioAndPlayStartsThePlayer() {
        AudioGalleryFragment page = openAudioTab();
        RecyclerView list = (RecyclerView) page.binding.listView;
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;

        row.findViewById(R.id.btnPlay).performClick();
        // Advances 200 ms of main-looper time so the posted prepare and start steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertNotNull(page.mediaPlayer);
        // STARTED shows that start was called, not only prepare.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(page.mediaPlayer).getState());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnPause).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btnPlay).getVisibility());

        row.findViewById(R.id.btnPause).performClick();
        // Pause clears mediaPlayer entirely rather than leaving a paused player in the field.
        assertNull(page.mediaPlayer);
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnPlay).getVisibility());
    }

    @Test
    public void leavingTheScreenReleasesThePlayer() {
        AudioGalleryFragment page = openAudioTab();
        ((RecyclerView) page.binding.listView).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnPlay).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Kept in a local because destroying the screen may clear page.mediaPlayer, while this
        // object's shadow still records what happened to it.
        MediaPlayer player = page.mediaPlayer;

        // Pause, stop and destroy in a real exit's order; END is the player's state after release.
        gallery.pause().stop().destroy();

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void aLongPressDeletesTheSongAfterYes() {
        AudioGalleryFragment page = openAudioTab();
        RecyclerView list = (RecyclerView) page.binding.listView;

        // A long press on the row's mLayout opens the confirm dialog.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mLayout).performLongClick();
        // The latest shown dialog is taken as the confirm dialog; the cast fails if it is not an
        // androidx AlertDialog.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets work posted by the Yes click run before the file and the list are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(song.exists());
        // The row count goes from 1 to 0, so the adapter was updated as well as the file deleted.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}

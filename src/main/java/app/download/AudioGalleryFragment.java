/*
 * Lists the .mp3, .m4a and .wav files in the InstaStory/audios folder under the public Downloads
 * directory, newest first, in a RecyclerView. It also holds the playback state that
 * AudioPlaybackListener and the helper runnables work on. onCreateView checks the three required
 * child views, builds the binding and creates the song list, and only then calls loadSongs; after
 * that it schedules the progress task and hooks up the seek bar. The single MediaPlayer and the
 * two pending runnables live in public fields so those collaborators can replace or clear them,
 * and onDestroyView releases them.
 */
package app.download;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.UiRunnable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.models.SongInfo;

import app.audio.SeekBarChangeListener;
import app.ui.SongListAdapter;
import app.tasks.DispatchRunnable;
import app.databinding.ViewFinder;
import app.views.ViewBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class AudioGalleryFragment extends Fragment {
    /**
     * Constant 0, read into a local by both AudioPlaybackListener callbacks.
     */
    public static final int defaultIndex = 0;
    public ViewBinding binding;
    /**
     * Null whenever no song is loaded. The stop paths here and in AudioPlaybackListener release
     * the player and set this back to null, so a non-null value is the one live player.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Raw list of SongInfo, recreated on every onCreateView before loadSongs fills it, so a
     * retained fragment does not append the same files a second time.
     */
    public ArrayList songs;
    public SongListAdapter songAdapter;
    /**
     * mainHandler runs the delayed start of a song (playRunnable) and progressHandler runs
     * progressRunnable. Keeping both runnables in fields is what lets onDestroyView remove them.
     */
    public final Handler mainHandler = new Handler();
    public final Handler progressHandler = new Handler();
    public UiRunnable progressRunnable;
    public DispatchRunnable playRunnable;

    // Lists the saved audio files, newest first
    public final void loadSongs() {
        // listFiles returns null when the folder is missing or unreadable, and that null is the
        // only case that reaches the no-result runnable at the end.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/InstaStory/audios/").listFiles();
        // Sorting is skipped for zero or one entry. LASTMODIFIED_REVERSE puts the newest first, so
        // files modified at times 100 and 200 come out as the 200 one, then the 100 one.
        if (files != null && files.length > 1) {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }
        if (files != null) {
            for (File file : files) {
                // The suffix check is case sensitive, so "a.MP3" is left out, as is every other
                // file type.
                if (file.getName().endsWith(".mp3") || file.getName().endsWith(".m4a") || file.getName().endsWith(".wav")) {
                    // The plain absolute path is parsed into a Uri with no scheme and stored back
                    // as a string. The file name fills both of the first two SongInfo fields.
                    Uri uri = Uri.parse(file.getAbsolutePath());
                    this.songs.add(new SongInfo(file.getName(), file.getName(), uri.toString()));
                }
            }
            // The adapter receives a listener in its constructor and again through its listener
            // field below, so item events reach AudioPlaybackListener either way.
            this.songAdapter = new SongListAdapter(requireActivity(), this.songs, new AudioPlaybackListener(this));
            ((RecyclerView) this.binding.listView).setAdapter(this.songAdapter);
            this.songAdapter.listener = new AudioPlaybackListener(this);
            // An existing folder without matching files still returns here with an empty list, so
            // the no-result message does not appear in that case.
            return;
        }
        requireActivity().runOnUiThread(new NoResultRunnable(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps fields such as mediaPlayer across configuration changes,
        // while the view, and with it onCreateView, is built again.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_audiogallery, container, false);
        // i always holds the id being looked up. If the RecyclerView is missing, for example, the
        // exception below names R.id.recyclerView.
        int i = R.id.noresultfound;
        TextView textView = (TextView) ViewFinder.findChildView(inflate, R.id.noresultfound);
        if (textView != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(inflate, R.id.recyclerView);
            if (recyclerView != null) {
                i = R.id.seekBar;
                SeekBar seekBar = (SeekBar) ViewFinder.findChildView(inflate, R.id.seekBar);
                if (seekBar != null) {
                    this.binding = new ViewBinding((LinearLayout) inflate, textView, recyclerView, seekBar, 9);
                    this.songs = new ArrayList();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
                    Context context = ((RecyclerView) this.binding.listView).getContext();
                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, linearLayoutManager.getOrientation());
                    ((RecyclerView) this.binding.listView).setLayoutManager(linearLayoutManager);
                    ((RecyclerView) this.binding.listView).addItemDecoration(dividerItemDecoration);
                    // Any exception from listing or binding the songs shows the no-result view
                    // with code 0 instead of ending the view creation.
                    try {
                        loadSongs();
                    } catch (Exception e) {
                        requireActivity().runOnUiThread(new NoResultRunnable(this, 0));
                        e.printStackTrace();
                    }
                    // The progress task first runs one second after the view is built, and it is
                    // kept in a field so it can be removed later.
                    UiRunnable progressTask = new UiRunnable(this, 22);
                    this.progressRunnable = progressTask;
                    this.progressHandler.postDelayed(progressTask, 1000L);
                    ((SeekBar) this.binding.seekBarView).setOnSeekBarChangeListener(new SeekBarChangeListener(this));
                    ViewBinding viewBinding = this.binding;
                    LinearLayout root;
                    // Every layout type keeps its root view in the same field
                    switch (viewBinding.layoutType) {
                        case 8:
                            root = (LinearLayout) viewBinding.rootView;
                            break;
                        default:
                            root = (LinearLayout) viewBinding.rootView;
                            break;
                    }
                    return root;
                }
            }
        }
        // Reached only when one of the three required child views is absent from the inflated
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Stops and releases the player and cancels pending play and progress callbacks so they do
        // not run against the destroyed view.
        super.onDestroyView();
        Log.d("Prog", "run: DESTROY CALLED");
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                // reset and release follow stop, and the field is nulled so later code sees that
                // no player exists.
                this.mediaPlayer.reset();
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
            this.mainHandler.removeCallbacks(this.playRunnable);
            this.progressHandler.removeCallbacks(this.progressRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

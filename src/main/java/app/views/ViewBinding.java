/*
 * Holds the audio gallery's views, found by the caller, together with a layout type number.
 */
package app.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the audio gallery (fragment_audiogallery): root, no-result text, list and seek bar.
 */
public final class ViewBinding {
    public final View rootView;
    public final View noResultText;
    public final View listView;
    /**
     * seekBarView and seekBar are set to the same SeekBar, so either field reaches one view.
     */
    public final View seekBarView;
    public final View seekBar;
    /**
     * Stored as given; nothing in this class reads it.
     */
    public final int layoutType;

    public ViewBinding(LinearLayout root, TextView noResult, RecyclerView list, SeekBar seekBar, int layoutType) {
        this.rootView = root;
        this.noResultText = noResult;
        this.listView = list;
        this.seekBarView = seekBar;
        this.seekBar = seekBar;
        this.layoutType = layoutType;
    }
}

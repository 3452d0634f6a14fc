/*
 * Holds the views of one saved-file row so an adapter can bind them without repeated lookups; each
 * view is found by id once, in the constructor.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;

public final class DownloadViewHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final ImageView downloadButton;
    public final ImageView optionButton;
    public final ImageView playIcon;
    public final ImageView image;

    /**
     * The view must contain these ids. An id it lacks leaves that field null, and a widget of the
     * wrong type makes its cast throw.
     */
    public DownloadViewHolder(View view) {
        super(view);
        this.root = view;
        TextView countView = (TextView) view.findViewById(R.id.count);
        this.downloadButton = (ImageView) view.findViewById(R.id.download);
        this.optionButton = (ImageView) view.findViewById(R.id.option);
        this.playIcon = (ImageView) view.findViewById(R.id.play);
        this.image = (ImageView) view.findViewById(R.id.image);
    }
}

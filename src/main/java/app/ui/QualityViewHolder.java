/*
 * View holder for one row of a quality list: a resolution label, a file-size label and a download
 * button, each looked up once when the holder is created.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;

public final class QualityViewHolder extends RecyclerView.ViewHolder {
    public final Button downloadButton;
    public final TextView fileSizeText;
    public final TextView resolutionText;

    /**
     * findViewById returns null for an id missing from the inflated layout, and that null field
     * fails only when it is later used.
     */
    public QualityViewHolder(View view) {
        super(view);
        this.resolutionText = (TextView) view.findViewById(R.id.resolution);
        this.fileSizeText = (TextView) view.findViewById(R.id.fileSize);
        this.downloadButton = (Button) view.findViewById(R.id.downloadqua);
    }
}

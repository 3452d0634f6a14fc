package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.models.dlapismodels.Format;
import com.belnerix.okallvideodownloader.models.dlapismodels.Video;
import com.yausername.youtubedl_android.mapper.VideoFormat;
import com.yausername.youtubedl_android.mapper.VideoInfo;

import java.util.ArrayList;

/**
 * A video's formats, one QualityViewHolder row each, with a download button. Listed from a dlApis
 * Video (the video, then its formats: saved by the download manager, DownloadClickListener 1/2) or
 * from a link's VideoInfo (its formats: enqueued to DownloadWorker, ActionClickListener 0).
 */
public class DownloadFormatsAdapter extends RecyclerView.Adapter<QualityViewHolder> {
    /** Download-manager rows: the screen, the file-name prefix and the rows (a Video, then Formats). */
    public Context activity;
    public String filePrefix;
    public final ArrayList<Object> rows = new ArrayList<>();

    /** WorkManager rows: the screen, the link, the video's title and the work tag, and the formats. */
    public Activity ownerActivity;
    public String url;
    public String title;
    public String workTag = "download";
    public ArrayList<VideoFormat> formats = new ArrayList<>();

    /**
     * Download-manager mode: row 0 is the video itself and its formats follow. Null formats leave
     * only the video row.
     */
    public DownloadFormatsAdapter(Context activity, String filePrefix, Video video) {
        this.activity = activity;
        this.filePrefix = filePrefix;
        rows.add(video);
        if (video.formats != null) {
            rows.addAll(video.formats);
        }
    }

    /**
     * WorkManager mode: a non-null ownerActivity is what selects this mode in binding and
     * counting.
     */
    public DownloadFormatsAdapter(Activity ownerActivity, String url, VideoInfo info) {
        this.ownerActivity = ownerActivity;
        this.url = url;
        this.title = info.getTitle();
        this.formats = info.getFormats();
    }

    @Override
    public QualityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QualityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quality, parent, false));
    }

    @Override
    public void onBindViewHolder(QualityViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // The mode depends on ownerActivity alone. The first constructor never sets it, so that
        // mode uses rows.
        if (ownerActivity != null) {
            VideoFormat format = formats.get(position);
            // Falls back to the format string when there is no note.
            String note = format.getFormatNote() != null ? format.getFormatNote() : format.getFormat();
            holder.resolutionText.setText(note + " (" + format.getExt() + ")");
            // Uses the exact size when it is above 0, otherwise the estimate. For example, 0 and
            // 1500000 show about 1.5 MB.
            holder.fileSizeText.setText(Formatter.formatShortFileSize(context, format.getFileSize() > 0 ? format.getFileSize() : format.getFileSizeApproximate()));
            // The listener gets the format and a "_" + format id string, e.g. "_22".
            holder.downloadButton.setOnClickListener(new ActionClickListener(this, 0, format, "_" + format.getFormatId()));
            return;
        }
        Object row = rows.get(position);
        if (row instanceof Video) {
            Video video = (Video) row;
            holder.resolutionText.setText(video.getTitle());
            holder.fileSizeText.setText(video.getEXT());
            holder.downloadButton.setOnClickListener(new DownloadClickListener(1, this, video));
        } else {
            // Every row that is not a Video is cast to Format. The first constructor only adds
            // formats after the video.
            Format format = (Format) row;
            holder.resolutionText.setText(format.formatNote + " (" + format.getEXT() + ")");
            holder.fileSizeText.setText(Formatter.formatShortFileSize(context, format.filesize));
            holder.downloadButton.setOnClickListener(new DownloadClickListener(2, this, format));
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the same source that binding reads, so the two modes never mix.
        return ownerActivity != null ? formats.size() : rows.size();
    }
}

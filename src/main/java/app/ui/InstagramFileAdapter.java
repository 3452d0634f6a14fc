/*
 * Shows a list of files as thumbnails. Each bind decides whether the file is a video, from its
 * probed MIME type on API 26 and above or from its extension otherwise. It then shows or hides the
 * play icon, loads the thumbnail with Glide and attaches tap and long-press listeners. The isVideo
 * field is rewritten on every bind, so FileOpenListener copies it when created. The files list is
 * shared with the listeners, which index it by position.
 */
package app.ui;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

public final class InstagramFileAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final ArrayList files;
    public final listeners.ItemCallback listener;
    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    public LayoutInflater inflater;

    /**
     * Holds the kind decided by the most recent bind, not a property of the whole list.
     */
    public boolean isVideo = true;

    public InstagramFileAdapter(androidx.fragment.app.FragmentActivity context, ArrayList files, listeners.ItemCallback callback) {
        this.activity = context;
        this.files = files;
        this.listener = callback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }
        return new ImageItemHolder(inflater.inflate(R.layout.image_item_instagram, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String contentType = null;
        View.OnClickListener click = null;
        File file = (File) this.files.get(position);
        boolean isVideo = false;
        try {
            // Below API 26 java.nio.file is unavailable, so the empty type sends the file to the
            // extension check; probeContentType itself returns null when it cannot tell.
            contentType = (Build.VERSION.SDK_INT >= 26) ? Files.probeContentType(file.toPath()) : "";
            // True when no type was probed (null or ""). The extension check below then decides
            // the kind.
            isVideo = contentType == null || contentType.equals("");

            ImageView playButton = ((ImageItemHolder) holder).playButton;
            if(!isVideo){
                System.out.println("InstagramImageFileListAdapter_contentType= " + contentType );
                // A type naming neither image nor video, such as "application/pdf", leaves the
                // play icon and the flag as the previous bind set them.
                if (contentType.contains("image")) {
                    playButton.setVisibility(View.GONE);
                    this.isVideo = false;
                } else if (contentType.contains("video")) {
                    playButton.setVisibility(View.VISIBLE);
                    this.isVideo = true;
                }
            }else{
              file.getName().substring(file.getName().lastIndexOf(".") + 1);

              // Only .mp4, .webm and .mkv count as video, in any case.
              if(!file.getAbsolutePath().toLowerCase().endsWith(".mp4") && !file.getAbsolutePath().toLowerCase().endsWith(".webm") && !file.getAbsolutePath().toLowerCase().endsWith(".mkv")){
                  playButton.setVisibility(View.GONE);
                  this.isVideo = false;
              }else{
                  playButton.setVisibility(View.VISIBLE);
                  this.isVideo = true;
              }
              
            }


            com.bumptech.glide.Glide.with(activity).load(file.getPath()).placeholder(R.drawable.ic_list_thumb).
                    into(((ImageItemHolder) holder).image);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Built after the flag update above, since FileOpenListener copies isVideo in its
        // constructor.
        click = new FileOpenListener(this, file, position);
        ((ImageItemHolder) holder).container.setOnClickListener(click);
        View.OnLongClickListener longclick = new ItemLongClickListener(this, file, position, 1);
        ((ImageItemHolder) holder).container.setOnLongClickListener(longclick);
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.files;
        // A null list shows zero rows rather than throwing.
        return arrayList == null ? 0 : arrayList.size();
    }
}

package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belnerix.okallvideodownloader.models.storymodels.ModelInstaItem;
import com.bumptech.glide.DownloadStarter;

import utils.DownloadUtils;

/**
 * A story or highlight item's clicks: mode 0 (the picture) opens the item's media, modes 1 (the
 * download icon) and 2 (the layout around it) save it: a video (media type 2) as .mp4 from its first
 * video version, a picture as .png from its first image candidate, named user pk + "_" + item id.
 */
public final class InstaStoryClickListener implements View.OnClickListener {
    public final InstaStoryAdapter adapter;
    public final ModelInstaItem item;
    public final int mode;

    public InstaStoryClickListener(InstaStoryAdapter adapter, ModelInstaItem item, int mode) {
        this.adapter = adapter;
        this.item = item;
        this.mode = mode;
    }

    /**
     * Counts as a video only when media type 2 also has at least one version. Otherwise the first
     * image candidate is used.
     */
    private boolean isVideo() {
        return item.getMedia_type() == 2 && item.getVideo_versions() != null && !item.getVideo_versions().isEmpty();
    }

    private String mediaUrl() {
        if (isVideo()) {
            return item.getVideo_versions().get(0).getUrl();
        }
        // Throws when there are no image versions or candidates. The catch in onClick logs it.
        return item.getImage_versions2().getCandidates().get(0).getUrl();
    }

    @Override
    public void onClick(View view) {
        try {
            if (mode == 0) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(mediaUrl()), isVideo() ? "video/*" : "image/*");
                adapter.context.startActivity(intent);
                return;
            }
            // Without a user the name is just the item id. With one, pk 123 and id 456 give
            // "123_456".
            String name = item.getUser() != null ? item.getUser().getPk() + "_" + item.getId() : item.getId();
            DownloadStarter.startDownload(adapter.context, mediaUrl(), name, isVideo() ? ".mp4" : ".png");
        } catch (ActivityNotFoundException e) {
            // Only mode 0 starts an activity, so only a tap on the picture can end here.
            DownloadUtils.showError(adapter.context, "No application found to open this file.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

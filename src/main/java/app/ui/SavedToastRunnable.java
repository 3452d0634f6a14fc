/*
 * Shows a "saved to" message built from the `saved_to` string, the path and the story's file name,
 * joined with no separator added. For example, a path "/Download/" and a file "a.jpg" produce
 * ".../Download/a.jpg", so the path needs its own trailing separator. Both mode branches produce
 * the same text. The context comes from the adapter when the runnable runs.
 */
package app.ui;

import android.content.Context;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.models.WAStoryModel;

import utils.DownloadUtils;

public final class SavedToastRunnable implements Runnable {

    public final WAStoryAdapter owner;
    public final String path;
    public final WAStoryModel story;
    public final int mode;

    public SavedToastRunnable(WAStoryAdapter adapter, String picPath, WAStoryModel storyItem, int mode) {
        this.mode = mode;
        owner = adapter;
        path = picPath;
        story = storyItem;
    }

    @Override
    public final void run() {

        switch (this.mode) {

            case 0:
                Context context = owner.context;
                String savedToText = context.getString(R.string.saved_to);
                DownloadUtils.showMessage(context, savedToText + this.path + this.story.getFilename());
                break;


            default:
                Context context1 = owner.context;
                String savedToStoryText = context1.getString(R.string.saved_to);
                DownloadUtils.showMessage(context1, savedToStoryText + this.path + this.story.getFilename());
                break;

        }
    }
}

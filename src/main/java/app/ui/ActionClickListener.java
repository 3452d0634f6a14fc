/*
 * Handles taps on download-related views, with `mode` choosing one of three actions. Mode 0 builds
 * WorkManager input from a `DownloadFormatsAdapter` and a `VideoFormat`, then enqueues
 * `DownloadWorker` as unique work. Mode 1 passes the tap to `DownloadMainFragment`. Any other mode
 * removes the floating view, starts a direct download and dismisses the shared dialog. The three
 * `Object` fields are cast at click time to the types the chosen branch expects.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;
import com.belnerix.okallvideodownloader.utils.work.DownloadWorker;
import com.belnerix.okallvideodownloader.webservices.DownloadVideosMain;
import com.yausername.youtubedl_android.mapper.VideoFormat;

import java.util.HashMap;
import java.util.Map;

//Adaptador de clicks generico con un switch
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Only `mode` picks the branch. `owner`, `payload` and `extra` have no fixed type, and each
     * branch casts them its own way, so a mismatched type fails with a `ClassCastException` on
     * click, not at construction.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    /*
     * Cuando mode = 0 -> encola la descarga del formato elegido con DownloadWorker
     * Cuando mode = 1 -> delega el click en DownloadMainFragment
     * Cuando mode = 2 -> quita la vista flotante y descarga el video o el audio
     * */
    public ActionClickListener(Object owner, int mode, Object payload, Object extra) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }


    /**
     * Fixes mode 2 and maps `extension` to `extra`, `videoUrl` to `owner` and `title` to
     * `payload`. The default branch casts them back in exactly this mapping, so both places must
     * change together.
     */
    public ActionClickListener(String extension, String videoUrl, String title) {
        this.mode = 2;
        this.extra = extension;
        this.owner = videoUrl;
        this.payload = title;
    }


    @Override
    public final void onClick(View v) {

        // Any mode other than 0 or 1 falls into the default branch, not just 2.
        switch (mode) {
            case 0: {

                DownloadFormatsAdapter formatsAdapter = (DownloadFormatsAdapter) owner;
                VideoFormat format = (VideoFormat) payload;
                String idSuffix = (String) extra;

                //filename
                String fileName = formatsAdapter.title + idSuffix;

                // These keys are the only input the worker receives. Renaming a key here changes
                // what the worker can read.
                Map input = new HashMap();


                //video_url
                input.put("url", formatsAdapter.url);

                input.put("name", fileName);
                input.put("formatId", format.getFormatId());

                input.put("acodec", format.getAcodec());
                input.put("vcodec", format.getVcodec());

                // One string serves as the work tag, the unique work name and the taskId input, so
                // clicks with the same idSuffix share one unique work name.
                final String taskId = formatsAdapter.workTag + idSuffix;

                input.put("taskId", taskId);

                //fileext
                input.put("ext", format.getExt());


                Data data = new Data.Builder().putAll(input).build();

                WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(DownloadWorker.class);
                WorkRequest myWorkRequest = requestBuilder.addTag(taskId).setInputData(data).build();
                // With `KEEP`, a second click that builds the same `taskId` while earlier work
                // under that name is unfinished enqueues nothing. For example, `workTag` "dl" and
                // `idSuffix` "_137" give "dl_137" both times.
                WorkManager.getInstance(formatsAdapter.ownerActivity).enqueueUniqueWork(taskId, ExistingWorkPolicy.KEEP, (OneTimeWorkRequest) myWorkRequest);

                // Posted to the UI thread so the adapter reacts after the request is enqueued.
                formatsAdapter.ownerActivity.runOnUiThread(new androidx.activity.DownloadStartedRunnable(formatsAdapter, 18));
            }
            break;

            case 1: {

                DownloadMainFragment fragment = (DownloadMainFragment) owner;


                com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) payload;

                // `extra` is passed on uncast, so its type is whatever the fragment method
                // accepts.
                DownloadMainFragment.onSheetOptionClick(fragment, sheetDialog, extra, v);
            }
            break;

            default: {


                String extension = (String) extra;
                String videoUrl = (String) owner;
                String title = (String) payload;

                // Quita la vista flotante si esta puesta
                if (DownloadVideosMain.windowManager != null) {
                    // A removal failure is only logged. The download below still starts.
                    try {
                        DownloadVideosMain.windowManager.removeView(DownloadVideosMain.floatingView);
                    } catch (Exception e) {
                        Log.i("LOGClipboard111111", "error is " + e.getMessage());
                    }
                }


                // Only the exact string "audio/mp4" saves as ".mp3". Every other extension string
                // saves as ".mp4", and the name is always the title, an underscore and the
                // extension string.
                if (extension.equals("audio/mp4"))
                    com.bumptech.glide.DownloadStarter.startDownload(DownloadVideosMain.activity, videoUrl, title + "_" + extension, ".mp3");
                else {
                    com.bumptech.glide.DownloadStarter.startDownload(DownloadVideosMain.activity, videoUrl, title + "_" + extension, ".mp4");

                }


                // Runs after either download call, so the dialog closes only once the download has
                // been started.
                DownloadVideosMain.dialog.dismiss();
            }
            break;
        }
    }
}

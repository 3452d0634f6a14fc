/*
 * Shows a short message on the live wallpaper activity. Mode 0 shows the please_select_video
 * string and any other mode shows error_emty_video, both through DownloadUtils.showMessage.
 */
package app.livewallpaper.listeners;

import utils.DownloadUtils;

import android.content.Context;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;

public final class ToastRunnable implements Runnable {
    /**
     * 0 gives the select-video message; every other value gives the empty-video error.
     */
    public final int mode;
    public final MainActivityLivewallpaper context;

    public ToastRunnable(MainActivityLivewallpaper mainActivityLivewallpaper, int i) {
        this.mode = i;
        this.context = mainActivityLivewallpaper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        // The activity is used as the Context both to resolve the string resource and to show the
        // message.
        Context context = this.context;
        switch (i) {
            case 0:
                int i2 = MainActivityLivewallpaper.requestCode;
                DownloadUtils.showMessage(context, context.getString(R.string.please_select_video));
                return;
            default:
                int i3 = MainActivityLivewallpaper.requestCode;
                DownloadUtils.showMessage(context, context.getString(R.string.error_emty_video));
                return;
        }
    }
}

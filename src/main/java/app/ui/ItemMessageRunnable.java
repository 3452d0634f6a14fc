package app.ui;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.VideoListActivity;
import app.dispatch2.ActivityHost;
import utils.DownloadUtils;

/**
 * activity.context must be an ActivityHost in every branch, or the cast throws.
 */
public final class ItemMessageRunnable implements Runnable {

    public final VideoListActivity activity;
    public final int mode;


    public ItemMessageRunnable(VideoListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {

        // Modes 0 to 2 show error toasts; 3 to 5 and any other value show plain toasts.
        switch (this.mode) {
            case 0:
                ActivityHost cohost = (ActivityHost) activity.context;
                String cOHostMessage = cohost.getResources().getString(R.string.billunavaliable);
                DownloadUtils.showError(cohost, "" + cOHostMessage);
                break;

            case 1:
                ActivityHost lofhost = (ActivityHost) activity.context;
                String lofHostMessage = lofhost.getResources().getString(R.string.developererrer);
                DownloadUtils.showError(lofhost, "" + lofHostMessage);
                break;

            case 2:
                ActivityHost coPhost = (ActivityHost) activity.context;
                String coPhostMessage = (coPhost).getResources().getString(R.string.featurenotsupp);
                DownloadUtils.showError(coPhost, "" + coPhostMessage);
                break;

            case 3:
                ActivityHost pChost = (ActivityHost) activity.context;
                String pChostMessage = (pChost).getResources().getString(R.string.alreadowned);
                DownloadUtils.showMessage(pChost, "" + pChostMessage);
                break;

            case 4:
                ActivityHost DISCONhost = (ActivityHost) activity.context;
                String DISconHostMessage = (DISCONhost).getResources().getString(R.string.servicediss);
                DownloadUtils.showMessage(DISCONhost, "" + DISconHostMessage);
                break;

            case 5:
                ActivityHost coconhost = (ActivityHost) activity.context;
                String cOconHostMessage = (coconhost).getResources().getString(R.string.servicetime);
                DownloadUtils.showMessage(coconhost, "" + cOconHostMessage);
                break;

            default:
                ActivityHost currose = (ActivityHost) activity.context;
                String cOrHostMessage = (currose).getResources().getString(R.string.itemunaval);
                DownloadUtils.showMessage(currose, "" + cOrHostMessage);
                break;


        }
    }
}

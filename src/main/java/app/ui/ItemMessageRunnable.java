/*
 * Shows one of seven billing status texts on the `VideoListActivity`'s context, chosen by `mode`
 * when the runnable runs. Modes 0 to 2 show an error (`billunavaliable`, `developererrer`,
 * `featurenotsupp`). Modes 3 to 5 show a plain message (`alreadowned`, `servicediss`,
 * `servicetime`), and any other mode shows `itemunaval`. Each branch casts `activity.context` to
 * `ActivityHost`, so that context must be an `ActivityHost`.
 */
package app.ui;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.VideoListActivity;
import app.dispatch2.ActivityHost;
import utils.DownloadUtils;

public final class ItemMessageRunnable implements Runnable {

    /**
     * The context is read from `activity` at run time, not captured at construction.
     */
    public final VideoListActivity activity;
    public final int mode;


    public ItemMessageRunnable(VideoListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {

        // Prefixing "" only forces string concatenation. A non-null resource string passes through
        // unchanged.
        switch (this.mode) {
            case 0:
                ActivityHost host = (ActivityHost) activity.context;
                String billingUnavailableMessage = host.getResources().getString(R.string.billunavaliable);
                DownloadUtils.showError(host, "" + billingUnavailableMessage);
                break;

            case 1:
                ActivityHost host1 = (ActivityHost) activity.context;
                String developerErrorMessage = host1.getResources().getString(R.string.developererrer);
                DownloadUtils.showError(host1, "" + developerErrorMessage);
                break;

            case 2:
                ActivityHost host2 = (ActivityHost) activity.context;
                String featureNotSupportedMessage = (host2).getResources().getString(R.string.featurenotsupp);
                DownloadUtils.showError(host2, "" + featureNotSupportedMessage);
                break;

            case 3:
                ActivityHost host3 = (ActivityHost) activity.context;
                String alreadyOwnedMessage = (host3).getResources().getString(R.string.alreadowned);
                DownloadUtils.showMessage(host3, "" + alreadyOwnedMessage);
                break;

            case 4:
                ActivityHost host4 = (ActivityHost) activity.context;
                String serviceDisconnectedMessage = (host4).getResources().getString(R.string.servicediss);
                DownloadUtils.showMessage(host4, "" + serviceDisconnectedMessage);
                break;

            case 5:
                ActivityHost host5 = (ActivityHost) activity.context;
                String serviceTimeoutMessage = (host5).getResources().getString(R.string.servicetime);
                DownloadUtils.showMessage(host5, "" + serviceTimeoutMessage);
                break;

            default:
                ActivityHost host6 = (ActivityHost) activity.context;
                String itemUnavailableMessage = (host6).getResources().getString(R.string.itemunaval);
                DownloadUtils.showMessage(host6, "" + itemUnavailableMessage);
                break;


        }
    }
}

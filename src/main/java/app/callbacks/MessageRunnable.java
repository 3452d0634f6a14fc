// SKELETON (owner: issue 8) - replace with the owner's class
package app.callbacks;

import android.widget.Toast;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

public final class MessageRunnable implements Runnable {
    public final MainActivityNewUi activity;
    public final int code;

    public MessageRunnable(MainActivityNewUi activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        Toast.makeText(activity, R.string.download_failed, Toast.LENGTH_LONG).show();
    }
}

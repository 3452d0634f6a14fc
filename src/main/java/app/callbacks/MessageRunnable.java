package app.callbacks;

import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

/**
 * Shows, on the UI thread, the message of an Instagram lookup: 24 and 25 the logged-in lookup
 * failed, 26 the request did not go through, 27 the answer held no post, 28 the retry failed too,
 * 29 the post is private (the texts as ErrorMessageRunnable picks them).
 */
public final class MessageRunnable implements Runnable {
    public final MainActivityNewUi activity;
    public final int code;

    public MessageRunnable(MainActivityNewUi activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void run() {
        // The message is shown inline on this thread, so this step must already be on the UI
        // thread. Codes 24, 25 and 28 get the generic error.
        new ErrorMessageRunnable(activity, code).run();
    }
}

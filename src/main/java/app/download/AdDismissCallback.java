/*
 * Ad dismissal callback that adds nothing of its own: dismissing the full-screen content only runs
 * the inherited handler.
 */
package app.download;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback extends FullScreenContentCallback {
    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
    }
}

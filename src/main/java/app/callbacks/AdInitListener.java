/*
 * Forwards the Mobile Ads initialization result to the main activity, so one listener class serves
 * two start-up paths. Kind 0 calls onAdsInitialized and any other kind calls onAdsReady, each with
 * the activity and the status.
 */
package app.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

public final class AdInitListener implements OnInitializationCompleteListener {
    final MainActivityNewUi ui;
    private final int kind;

    public AdInitListener(MainActivityNewUi activity, int i) {
        this.kind = i;
        this.ui = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        switch (this.kind) {
            case 0:
                MainActivityNewUi.onAdsInitialized(this.ui, status);
                return;
            default:
                MainActivityNewUi.onAdsReady(this.ui, status);
                return;
        }
    }
}

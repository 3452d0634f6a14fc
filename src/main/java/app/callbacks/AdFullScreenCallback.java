/*
 * Routes full-screen ad events to an owner object chosen by the kind given at construction. The
 * owner is kept as a plain Object and cast on each event, so kind and owner type must agree or a
 * ClassCastException is thrown. Kinds 0 to 3 pass dismissal to InterstitialAdHelper with an
 * activity. Kind 4 keeps AppOpenManager.isShowingAd in step across show, dismiss and failure.
 */
package app.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;
import com.belnerix.okallvideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;
import com.belnerix.okallvideodownloader.utils.AppOpenManager;

import ads.InterstitialAdHelper;
import tools.AdHostFragment;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    /**
     * Kind 0 expects a MainActivityNewUi owner, 1 an AdHostFragment, 2 a
     * MainActivityLivewallpaper, 3 a DownloadMainFragment and 4 an AppOpenManager.
     */
    private final int kind;
    final Object owner;

    public AdFullScreenCallback(Object object, int kind) {

        this.kind = kind;
        this.owner = object;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                super.onAdDismissedFullScreenContent();
                InterstitialAdHelper.afterAdDismissed((MainActivityNewUi) this.owner);
                return;
            case 1:
                super.onAdDismissedFullScreenContent();
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the ad closes.
                InterstitialAdHelper.afterAdDismissed(((AdHostFragment) this.owner).requireActivity());
                return;
            case 2:
                super.onAdDismissedFullScreenContent();
                InterstitialAdHelper.afterAdDismissed((MainActivityLivewallpaper) this.owner);
                return;
            case 3:
                super.onAdDismissedFullScreenContent();
                // getActivity returns null for a detached fragment, and that null is passed on to
                // the helper as it is.
                InterstitialAdHelper.afterAdDismissed(((DownloadMainFragment) this.owner).getActivity());
                return;
            default:
                // Reached for every kind outside 0 to 3, not just 4: the used ad reference and the
                // showing flag are cleared before fetchAd is called.
                AppOpenManager appOpenManager = (AppOpenManager) this.owner;
                appOpenManager.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.fetchAd();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 4:
                AppOpenManager.isShowingAd = true;
                return;
            default:
                super.onAdShowedFullScreenContent();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch (this.kind) {
            case 4:
                // A failed app-open show leaves isShowingAd unchanged, since only
                // onAdShowedFullScreenContent sets it to true.
                return;
            default:
                super.onAdFailedToShowFullScreenContent(error);

                return;
        }
    }
}

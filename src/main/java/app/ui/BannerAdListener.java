/*
 * Ad listener that ties a banner's visibility to its load result: the view is shown when an ad
 * loads and set to GONE when loading fails. Every callback first calls the AdListener default. In
 * each switch on mode, case 0 and the default branch run the same steps. The AdView passed in is
 * the view whose visibility changes, so it should be the banner this listener is set on.
 */
package app.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final int mode;
    public final AdView adView;

    /**
     * The second argument is stored as mode, and every callback switches on it.
     */
    public BannerAdListener(AdView adView, int i) {
        this.mode = i;
        this.adView = adView;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        switch (this.mode) {
            case 0:
                super.onAdClicked();
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        switch (this.mode) {
            case 0:
                super.onAdClosed();
                return;
            default:
                super.onAdClosed();
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The banner is held as a plain View because only its visibility is changed here.
        View view = this.adView;
        switch (this.mode) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                try {
                    // A failed banner is GONE and takes no layout space. Any exception is
                    // printed instead of escaping the ad callback.
                    view.setVisibility(View.GONE);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // This branch does the same as case 0: the base callback runs first, then the
                // banner is set to GONE.
                super.onAdFailedToLoad(loadAdError);
                try {
                    view.setVisibility(View.GONE);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        switch (this.mode) {
            case 0:
                super.onAdImpression();
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        // Visibility is only ever changed in this callback and in onAdFailedToLoad. A banner that
        // is hidden after a failure becomes visible again when a later load succeeds.
        View view = this.adView;
        switch (this.mode) {
            case 0:
                super.onAdLoaded();
                try {
                    // An exception here is printed and the banner keeps its
                    // previous visibility.
                    view.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                super.onAdLoaded();
                try {
                    view.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        switch (this.mode) {
            case 0:
                super.onAdOpened();
                return;
            default:
                super.onAdOpened();
                return;
        }
    }
}

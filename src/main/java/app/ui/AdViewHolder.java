package app.ui;

import com.google.android.gms.ads.AdView;
import com.belnerix.okallvideodownloader.R;

import app.base.BaseHolder;

/**
 * Holder for an ad banner row; the AdView itself is the item view.
 */
public final class AdViewHolder extends BaseHolder {

    public AdViewHolder(AdView adView) {
        super(adView);

        // adView is always an AdView here, so this lookup never runs
        if (!(adView instanceof AdView)) {
            AdView nestedAdView = (AdView) adView.findViewById(R.id.adView);
        }
    }
}

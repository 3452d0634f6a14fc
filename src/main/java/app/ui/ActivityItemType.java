/*
 * Two-page slider adapter in which each page is an AdMob banner. onCreateViewHolder builds a
 * full-width, wrap-height AdView and wraps it in an AdViewHolder. onBindViewHolder later casts
 * that view back, then sets its size and ad unit and loads it, but only the first time the view is
 * bound.
 */
package app.ui;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.AdsManager;

import app.dispatch2.ActivityHost;
import com.smarteist.autoimageslider.SliderViewAdapter;

public final class ActivityItemType extends SliderViewAdapter {
    /**
     * The constructor stores the host here, so ActivityHost has to be an Activity subclass. The
     * AdView is built from this Activity.
     */
    public final Activity activity;

    public ActivityItemType(ActivityHost activityHost) {
        this.activity = activityHost;
    }

    @Override // com.smarteist.autoimageslider.SliderViewAdapter
    public final int getCount() {
        // The slider has two pages.
        return 2;
    }

    @Override
    public final SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        AdView adView = new AdView(this.activity);
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // onBindViewHolder casts itemView back to AdView, so this holder must keep the AdView as
        // its item view.
        return new AdViewHolder(adView);
    }

    // Each page is a banner of the banner ad unit.
    @Override
    public final void onBindViewHolder(SliderViewAdapter.ViewHolder holder, int position) {
        AdView adView = (AdView) holder.itemView;
        // A view that is bound again already has its unit id. It skips this block and keeps the
        // banner it has. The AdMob SDK allows the ad unit id to be set only once on an AdView.
        if (adView.getAdUnitId() == null) {
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AdsManager.admobBannerId);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }
}

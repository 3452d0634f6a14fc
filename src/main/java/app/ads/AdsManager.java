/*
 * Static holder for AdMob ad unit ids, loaded ads and per-format on/off flags, with methods that
 * load and show banner, interstitial, rewarded and native ads and set up the banner slider.
 * initAdUnitIds fills the id fields from string resources, and the load methods read those fields,
 * so it has to run before any load. Loaded rewarded ads reach the static field through their load
 * callback, and the show methods read them back. removeAds clears every enabled flag, after which
 * each load, show and slider method returns early or hides its view. Most methods swallow
 * exceptions so ad failures never reach the caller.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.belnerix.okallvideodownloader.R;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.Random;

import app.AppState;
import app.dispatch2.ActivityHost;
import app.ui.ActivityItemType;
import app.ui.helpers.ActivityRunnable;

public abstract class AdsManager {
    /**
     * Ad unit ids, null until initAdUnitIds copies them from string resources.
     */
    public static String admobBannerId;
    public static String admobInterstitialId;

    public static String admobRewardId;
    public static String admobRewardAltId;
    public static String admobNativeId;
    /**
     * The single live banner view; loadBannerAd replaces it and destroyBannerAd tears it down.
     */
    public static AdView bannerAdView = null;
    /**
     * Read by showInterstitialAd; loadInterstitialAd sets it to null when starting a load throws.
     */
    public static InterstitialAd interstitialAd = null;

    /**
     * Number of banner loads started in this process, compared with a limit of 10 in loadBannerAd;
     * nothing here resets it.
     */
    public static int bannerLoadCount = 0;

    /**
     * Incremented after each interstitial show request; not read in this class.
     */
    public static int interstitialShowCount = 0;
    public static int maxBannerLoads = 10;
    public static RewardedAd rewardedAd = null;

    /**
     * Feature switches checked by the load, show and slider methods; removeAds turns all four off.
     */
    public static Boolean bannerAdEnabled = true;
    public static Boolean interstitialAdEnabled = true;
    public static Boolean rewardedAdEnabled = true;
    public static Boolean nativeAdEnabled = true;

    /**
     * Builds a native-ad loader whose loaded ad goes to NativeAdLoadedListener with the activity
     * and container, starts video muted, and logs load failures through AdLoadLogger. Does nothing
     * when native ads are off, and prints any exception from building or loading.
     */
    public static void loadNativeAd(Activity activity, FrameLayout adContainer) {
        if (!nativeAdEnabled)return;
        try {
            AdLoader adLoader = new AdLoader.Builder(activity, admobNativeId)
                    .forNativeAd(new com.google.android.datatransport.runtime.scheduling.jobscheduling.NativeAdLoadedListener(6, activity, adContainer))
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .setVideoOptions(new VideoOptions.Builder()
                                    .setStartMuted(true)
                                    .build())
                            .build())
                    .withAdListener(new AdLoadLogger())
                    .build();

            AdRequest nativeAdRequest = new AdRequest.Builder().build();
            adLoader.loadAd(nativeAdRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showRewardedAd(FragmentActivity activity, OnUserEarnedRewardListener listener) {
        if (!rewardedAdEnabled) return;
        try {
            String adsMode = new AdsModeStore(activity).getAdsMode();
            // Rewarded ads show only when the mode stored by AdsModeStore equals this exact value;
            // a null or different mode makes the call a no-op.
            if (adsMode != null && adsMode.equals("nnn")) {
                // Showing needs a loaded ad and a live activity; a finishing activity falls to the
                // not-ready branch.
                if (rewardedAd != null && !activity.isFinishing()) {
                    rewardedAd.show(activity, listener);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't ready yet.");
                    FragmentActivity finalActivity2 = activity;
                    // Posts ActivityRunnable with code 1 to the UI thread in place of showing an
                    // ad.
                    activity.runOnUiThread(new ActivityRunnable(finalActivity2, 1));
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static void showInterstitialAd(
            Activity activity, FullScreenContentCallback fullScreenContentCallback) {
        // nextInt(2) yields 0 or 1, so only calls that draw 1, about half, go further; the rest
        // neither show nor preload.
        if (new Random().nextInt(2) != 0) {
            try {
                if (!interstitialAdEnabled) return;

                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                    interstitialShowCount++;
                    // The callback is attached after show is requested, and the counter counts
                    // show requests, not completed views.
                    interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // A fresh load starts whether or not an ad was shown, so a later call can find one
                // ready.
                loadInterstitialAd(activity);
            } catch (Exception ignored) {
            }
        }
    }

    public static void initAdUnitIds(Activity activity) {
        // Ids are read only once: when the interstitial id is already set, later calls keep the
        // current values.
        if (admobInterstitialId == null || admobInterstitialId.equals("")) {
            admobNativeId = activity.getResources().getString(R.string.AdmobNativeID);
            admobRewardId = activity.getResources().getString(R.string.AdmobRewardID);
            // The alternate reward id reads the same resource as admobRewardId.
            admobRewardAltId = activity.getResources().getString(R.string.AdmobRewardID);
            admobInterstitialId = activity.getResources().getString(R.string.AdmobInterstitial);
            // The rewarded-interstitial and app ids are read into locals and not kept.
            String admobRewardedInterstitialId = activity.getResources().getString(R.string.AdmobRewardedInterstitial);
            admobBannerId = activity.getResources().getString(R.string.AdmobBanner);
            String admobAppID = activity.getResources().getString(R.string.AdmobAppId);

        }
    }

    public static void loadRewardedAd(Activity activity, FullScreenContentCallback fullScreenContentCallback) {
        if (!rewardedAdEnabled) return;
        try {
            String adsMode = new AdsModeStore(activity).getAdsMode();
            if (adsMode != null && adsMode.equals("nnn")) {
                System.out.println("ads working");
                AdRequest adRequest = new AdRequest.Builder().build();
                if (!activity.isFinishing()) {
                    // Picks one of the two reward ids per load: 0 from AppState.randomInt(2) uses
                    // admobRewardId, anything else admobRewardAltId. The callback stores the
                    // result in rewardedAd.
                    if(AppState.randomInt(2) == 0)
                    RewardedAd.load(activity, admobRewardId, adRequest, new RewardedLoadCallback(fullScreenContentCallback));
                    else
                        RewardedAd.load(activity, admobRewardAltId, adRequest, new RewardedLoadCallback(fullScreenContentCallback));
                }
            }
        } catch (Exception ignored) {
        }
    }


    public static void loadInterstitialAd(Activity activity) {
        try {
            if (interstitialAdEnabled) {
                AdRequest adRequest = new AdRequest.Builder().build();
                // The result arrives later through InterstitialLoadCallback; a throw here clears
                // interstitialAd so showInterstitialAd logs not-ready.
                InterstitialAd.load(activity, admobInterstitialId, adRequest, new InterstitialLoadCallback());
            }
        } catch (Exception e) {
            interstitialAd = null;
            e.printStackTrace();
        }
    }

    /**
     * Fills the slider with an ActivityItemType adapter, worm indicator and simple transform, then
     * starts auto-cycling. If banners are off or any step throws, the slider is hidden and the
     * current banner destroyed.
     */
    public static void setupSlider(ActivityHost activityHost, SliderView bannerSliderView) {
        try {
            if (bannerAdEnabled) {


                try {

                    bannerSliderView.setSliderAdapter(new ActivityItemType(activityHost));
                    bannerSliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
                    bannerSliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    // Keeps exactly one delayed post of the slider queued, even when setup runs
                    // repeatedly.
                    bannerSliderView.startAutoCycle();
                } catch (Exception e) {
                    e.printStackTrace();
                    bannerSliderView.setVisibility(View.GONE);
                    destroyBannerAd();
                }
            } else {
                destroyBannerAd();
                bannerSliderView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            destroyBannerAd();
            bannerSliderView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    public static void loadBannerAd(Activity activity, ViewGroup bannerAdLayout) {
        try {
            // The cap allows ten loads per process: with bannerLoadCount at 9 the call proceeds
            // and sets it to 10, and the next call sees 10, so it hides the layout instead.
            if ((bannerAdEnabled) && (bannerLoadCount < 10)) {
                bannerLoadCount = bannerLoadCount + 1;
                // The earlier banner is destroyed before the field takes the new one.
                destroyBannerAd();
                bannerAdView = new AdView(activity);
                bannerAdView.setAdSize(AdSize.BANNER);
                bannerAdView.setAdUnitId(admobBannerId);
                bannerAdView.loadAd(new AdRequest.Builder().build());
                // BannerAdListener shows the layout on a successful load and hides it on failure.
                bannerAdView.setAdListener(new BannerAdListener(bannerAdLayout));
                bannerAdLayout.addView(bannerAdView);
            } else {
                // Banners off or cap reached: the old banner is destroyed and the layout hidden.
                destroyBannerAd();
                bannerAdLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            destroyBannerAd();
            bannerAdLayout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * An owned subscription: no banner, interstitial, rewarded or native ad from here on.
     */
    public static void removeAds() {
        bannerAdEnabled = false;
        interstitialAdEnabled = false;
        rewardedAdEnabled = false;
        nativeAdEnabled = false;
        destroyBannerAd();
    }

    /**
     * Destroys the current banner view if any; failures are only logged, so callers in catch
     * blocks still go on to hide their layouts. The field itself is not cleared here.
     */
    public static void destroyBannerAd() {
        try {
            if (bannerAdView != null) {
                bannerAdView.destroy();
            }
        } catch (Exception e) {
            Log.d("error", "" + e.getLocalizedMessage());
        }
    }
}

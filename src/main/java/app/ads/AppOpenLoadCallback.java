/*
 * Load callback for app-open ads: a loaded ad is handed to the given AppOpenManager by writing its
 * appOpenAd field, and a failure is only logged under the AppOpenManager tag, leaving that field
 * as it was.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.belnerix.okallvideodownloader.utils.AppOpenManager;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
   /**
    * Target whose appOpenAd field receives each loaded ad.
    */
   public final AppOpenManager appOpenManager;

   @Override
   public final void onAdFailedToLoad(LoadAdError loadAdError) {
      super.onAdFailedToLoad(loadAdError);
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("error in loading ");
      stringBuilder.append(loadAdError);
      String str = "AppOpenManager";
      Log.d(str, stringBuilder.toString());
   }

   @Override
   public final void onAdLoaded(AppOpenAd appOpenAd) {
      super.onAdLoaded(appOpenAd);
      this.appOpenManager.appOpenAd = appOpenAd;
   }

   public AppOpenLoadCallback(AppOpenManager appOpenManager) {
      super();
      this.appOpenManager = appOpenManager;
   }
}

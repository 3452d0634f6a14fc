/*
 * Ad listener that logs an error under the adload tag whenever an ad fails to load; other events
 * keep the parent behaviour.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadLogger extends AdListener {
   @Override
   public final void onAdFailedToLoad(LoadAdError loadAdError) {
      super.onAdFailedToLoad(loadAdError);
      Log.e("adload", "adload faild $error");
   }
}

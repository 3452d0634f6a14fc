/*
 * Listener for one banner that hides its container when the banner fails to load and shows it when
 * a load succeeds; the other ad events only call the parent.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
   public final ViewGroup container;

   @Override
   public final void onAdClicked() {
      super.onAdClicked();
   }

   @Override
   public final void onAdClosed() {
      super.onAdClosed();
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError loadAdError) {
      super.onAdFailedToLoad(loadAdError);

      try {
         // 8 is View.GONE, so a failed banner takes no space in the layout.
         this.container.setVisibility(8);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void onAdImpression() {
      super.onAdImpression();
   }

   @Override
   public final void onAdLoaded() {
      super.onAdLoaded();

      try {
         // 0 is View.VISIBLE, which undoes an earlier hide from a failed load.
         this.container.setVisibility(0);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void onAdOpened() {
      super.onAdOpened();
   }

   public BannerAdListener(ViewGroup viewGroup) {
      super();
      this.container = viewGroup;
   }
}

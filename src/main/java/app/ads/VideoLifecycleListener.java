/*
 * Video lifecycle callback whose only override, onVideoEnd, just calls the parent.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public final class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
   @Override
   public final void onVideoEnd() {
      super.onVideoEnd();
   }
}

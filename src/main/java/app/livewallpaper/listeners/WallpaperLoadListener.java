/*
 * Ends the loading state of the wallpaper preview once a Glide image load finishes. Success and
 * failure do the same thing: the loading view is removed and the preview view is shown, so the
 * screen never stays on the spinner. Neither the loaded resource nor the exception is examined.
 */
package app.livewallpaper.listeners;

import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.belnerix.okallvideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;

import imageload.ImageLoadListener;

public final class WallpaperLoadListener implements ImageLoadListener {
    public final MainActivityLivewallpaper activity;

    public WallpaperLoadListener(MainActivityLivewallpaper activity) {
        this.activity = activity;
    }

    @Override // imageload.ImageLoadListener
    public final void onLoadFailed(GlideException glideException) {
        MainActivityLivewallpaper mainActivityLivewallpaper = this.activity;
        // GONE, not INVISIBLE, so the loading view also gives up its layout space to the preview.
        mainActivityLivewallpaper.binding.loadingView.setVisibility(View.GONE);
        mainActivityLivewallpaper.binding.previewView.setVisibility(View.VISIBLE);
    }

    @Override // imageload.ImageLoadListener
    public final void onResourceReady(Object obj) {
        MainActivityLivewallpaper mainActivityLivewallpaper = this.activity;
        mainActivityLivewallpaper.binding.loadingView.setVisibility(View.GONE);
        mainActivityLivewallpaper.binding.previewView.setVisibility(View.VISIBLE);
    }
}

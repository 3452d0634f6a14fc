package com.belnerix.okallvideodownloader.extraFeatures.videolivewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.File;

import prefs.PreferenceUtil;

/**
 * The video live wallpaper: plays the video chosen on MainActivityLivewallpaper, looping, on the
 * wallpaper's surface. Settings (in "pref_app_myprefs"): "is_sound" plays the video's sound,
 * "is_plzay_begin" starts the video from the beginning each time the wallpaper shows, and
 * "is_battery_saver" pauses it while the wallpaper is hidden.
 */
public class CinimaWallService extends WallpaperService {

    /** The chosen video, copied into the app's files so the service can always read it. */
    public static File videoFile(Context context) {
        // This is one fixed file in the app's files dir, so each new pick replaces it. A missing
        // file has length 0, which callers read as no video chosen.
        return new File(context.getFilesDir(), "livewallpaper_video.mp4");
    }

    /** The sound setting; the wallpaper takes it the next time it shows. */
    public static void applySetting(Context context, boolean soundOn) {
        // This only stores the setting; applySound reads it the next time the wallpaper becomes
        // visible.
        PreferenceUtil.putBoolean(context, "is_sound", soundOn);
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    public class VideoEngine extends Engine {
        public MediaPlayer player;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // Any failure to open or prepare the video is only logged, and the surface is left
            // without video.
            try {
                player = new MediaPlayer();
                player.setSurface(holder.getSurface());
                player.setDataSource(videoFile(CinimaWallService.this).getPath());
                player.setLooping(true);
                // The volume is set before prepare and start, so playback begins at the chosen
                // volume.
                applySound();
                player.prepare();
                player.start();
            } catch (Exception e) {
                Log.e("CinimaWallService", "cannot play the wallpaper video", e);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // There is no player before the surface exists or after it has been destroyed.
            if (player == null) {
                return;
            }
            // The settings are read on every visibility change, so switches changed on the
            // settings screen take effect the next time the wallpaper shows.
            SharedPreferences prefs = getSharedPreferences(PreferenceUtil.PREFS, MODE_PRIVATE);
            if (visible) {
                applySound();
                if (prefs.getBoolean("is_plzay_begin", false)) {
                    player.seekTo(0);
                }
                player.start();
            } else if (prefs.getBoolean("is_battery_saver", false)) {
                player.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (player != null) {
                player.release();
                player = null;
            }
        }

        void applySound() {
            // Sound off means volume 0: the video keeps playing, just silently.
            float volume = getSharedPreferences(PreferenceUtil.PREFS, MODE_PRIVATE).getBoolean("is_sound", false) ? 1f : 0f;
            player.setVolume(volume, volume);
        }
    }
}

/*
 * Lets the user pick a video, copies it into the file that CinimaWallService.videoFile names,
 * shows a frame of it as a preview, and opens the system's live-wallpaper preview for
 * CinimaWallService when the preview is tapped. The copy runs on a worker thread into a ".new"
 * file beside the saved video. Back on the UI thread, the saved video is replaced only if that
 * copy is non-empty and the rename succeeds. That saved file is the shared state: onCreate and
 * setWallpaper both test its length before using it.
 */
package com.belnerix.okallvideodownloader.extraFeatures.videolivewallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.smarteist.autoimageslider.SliderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.ads.AdsManager;
import app.callbacks.AdFullScreenCallback;
import app.databinding.SliderPanelBinding;
import app.dispatch2.ActivityHost;
import app.livewallpaper.listeners.SettingsToggleListener;
import app.livewallpaper.listeners.ToastRunnable;
import app.livewallpaper.listeners.WallpaperLoadListener;
import prefs.PreferenceUtil;

import com.belnerix.okallvideodownloader.R;

/**
 * The video live wallpaper screen: pick a video, see its preview, tap the preview to set it as
 * the live wallpaper (CinimaWallService), and the sound, play-from-start and battery-saver
 * switches. The screen's slider banner shows the in-app banners, and setting the wallpaper may
 * show an interstitial (AdFullScreenCallback kind 2).
 */
public class MainActivityLivewallpaper extends ActivityHost {
    /**
     * Matched in onActivityResult so that only results from pickVideo's chooser are handled.
     */
    public static int requestCode = 1001;

    public final CinimaWallService wallService = new CinimaWallService();
    public SliderPanelBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, and the binding is assembled by hand from view ids, so each id
        // must exist in this layout.
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_livewallpaper, null, false);
        binding = new SliderPanelBinding(root, (SliderView) root.findViewById(R.id.imageSlider),
                (CheckBox) root.findViewById(R.id.settingswitch), (CheckBox) root.findViewById(R.id.playbeginswitch),
                (CheckBox) root.findViewById(R.id.batterysaverswitch), (ImageButton) root.findViewById(R.id.pickvideo),
                (SpinKitView) root.findViewById(R.id.loadingview), (ImageButton) root.findViewById(R.id.previewwallpaper));
        setContentView(root);

        SharedPreferences prefs = getSharedPreferences(PreferenceUtil.PREFS, MODE_PRIVATE);
        // Each switch shows its stored value, or false when the key was never written; the keys
        // must match those that SettingsToggleListener writes.
        binding.settingSwitch.setChecked(prefs.getBoolean("is_sound", false));
        binding.playBeginSwitch.setChecked(prefs.getBoolean("is_plzay_begin", false));
        binding.batterySaverSwitch.setChecked(prefs.getBoolean("is_battery_saver", false));
        binding.settingSwitch.setOnClickListener(new SettingsToggleListener(this, 0));
        binding.playBeginSwitch.setOnClickListener(new SettingsToggleListener(this, 1));
        binding.batterySaverSwitch.setOnClickListener(new SettingsToggleListener(this, 2));

        AdsManager.setupSlider(this, binding.sliderView);
        AdsManager.initAdUnitIds(this);
        AdsManager.loadInterstitialAd(this);
        binding.buttonFirst.setOnClickListener(v -> pickVideo());
        binding.previewView.setOnClickListener(v -> setWallpaper());
        File video = CinimaWallService.videoFile(this);
        // File.length() is 0 for a missing file, so the preview appears only once a non-empty
        // video has been saved.
        if (video.length() > 0) {
            showPreview(video);
        }
    }

    public void pickVideo() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // A cancelled pick, another request, or a result without a URI leaves the screen and the
        // saved video untouched.
        if (request != requestCode || result != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        binding.previewView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        // The content stream may be slow, so it is read off the UI thread; views are touched only
        // inside runOnUiThread.
        new Thread(() -> {
            File video = CinimaWallService.videoFile(this);
            // copied beside the saved video, which a bad pick leaves as it was
            File picked = new File(video.getPath() + ".new");
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(picked)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which stops the loop; each chunk of up
                // to 8192 bytes is written as read.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                // Any failure, including a null stream from openInputStream, deletes the partial
                // copy so its length reads 0 below.
                picked.delete();
            }
            runOnUiThread(() -> {
                // For example, an empty or failed pick leaves picked at length 0: the old video
                // stays and toast kind 1 shows. If renameTo returns false, the copy is discarded
                // in the same way.
                if (picked.length() > 0 && picked.renameTo(video)) {
                    showPreview(video);
                } else {
                    picked.delete();
                    binding.loadingView.setVisibility(View.GONE);
                    binding.previewView.setVisibility(View.VISIBLE);
                    // Run directly because this code is already on the UI thread.
                    new ToastRunnable(this, 1).run();
                }
            });
        }).start();
    }

    /** A frame of the video in the preview; the loading view shows until Glide is done. */
    void showPreview(File video) {
        // INVISIBLE rather than GONE keeps the preview's place in the layout while Glide loads
        // into it.
        binding.previewView.setVisibility(View.INVISIBLE);
        binding.loadingView.setVisibility(View.VISIBLE);
        Glide.with(this).load(Uri.fromFile(video)).listener(new WallpaperLoadListener(this)).into(binding.previewView);
    }

    /** Opens the system's live-wallpaper preview of CinimaWallService, where the user sets it. */
    public void setWallpaper() {
        // With no saved video, toast kind 0 shows and neither the ad nor the chooser is started.
        if (CinimaWallService.videoFile(this).length() == 0) {
            runOnUiThread(new ToastRunnable(this, 0));
            return;
        }
        // The wallpaper chooser is started right after asking for the ad, without waiting for the
        // callback.
        AdsManager.showInterstitialAd(this, new AdFullScreenCallback(this, 2));
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // Naming this service's component makes the system preview show this wallpaper rather than
        // a list.
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, CinimaWallService.class));
        startActivity(intent);
    }
}

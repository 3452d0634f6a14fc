/*
 * Handles a click on one of three switches in the live wallpaper screen, with the switch chosen by
 * mode. Mode 0 passes the setting switch's checked state to CinimaWallService.applySetting. Mode 1
 * and any other mode write a boolean preference into the "pref_app_myprefs" file, toggling its
 * stored value.
 */
package app.livewallpaper.listeners;

import prefs.PreferenceUtil;

import android.content.Context;
import android.view.View;

import com.belnerix.okallvideodownloader.extraFeatures.videolivewallpaper.CinimaWallService;
import com.belnerix.okallvideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;

public final class SettingsToggleListener implements View.OnClickListener {
    /**
     * 0 selects the setting switch, 1 the play-begin switch, and any other value the battery-saver
     * switch.
     */
    public final int mode;
    public final MainActivityLivewallpaper activity;

    public SettingsToggleListener(MainActivityLivewallpaper activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        MainActivityLivewallpaper activity = this.activity;
        switch (i) {
            case 0:
                CinimaWallService cinimaWallService = activity.wallService;
                boolean isChecked = activity.binding.settingSwitch.isChecked();
                // getClass() throws NullPointerException when the activity has no wallService, so
                // a missing service stops the click before anything is applied or stored.
                cinimaWallService.getClass();
                CinimaWallService.applySetting(activity, isChecked);
                return;
            case 1:
                CinimaWallService cinimaWallService2 = activity.wallService;
                boolean isChecked2 = activity.binding.playBeginSwitch.isChecked();
                cinimaWallService2.getClass();
                // Flips the stored preference instead of using the switch state
                PreferenceUtil.putBoolean(activity, "is_plzay_begin", !activity.getSharedPreferences("pref_app_myprefs", Context.MODE_PRIVATE).getBoolean("is_plzay_begin", false));
                return;
            default:
                CinimaWallService cinimaWallService3 = activity.wallService;
                boolean isChecked3 = activity.binding.batterySaverSwitch.isChecked();
                cinimaWallService3.getClass();
                // Same toggle as mode 1 but on "is_battery_saver": the preference alternates true,
                // false, true on each click, starting from false when unset.
                PreferenceUtil.putBoolean(activity, "is_battery_saver", !activity.getSharedPreferences("pref_app_myprefs", Context.MODE_PRIVATE).getBoolean("is_battery_saver", false));
                return;
        }
    }
}

/*
 * One CountDownTimer subclass drives two timed screens, selected by kind, and does nothing until
 * start() is called. With kind 0 the target must be a CoinsConsumableItemsActivity. Each tick
 * writes the remaining time as hh:mm:ss into its interstitial and video buttons, and on finish the
 * ad labels return and both buttons are enabled. With any other kind the target must be a
 * SplashScreen. Ticks do nothing, and on finish it opens MainActivityNewUi or MainActivity,
 * depending on DownloadUtils.newUiEnabled, and then finishes itself.
 */
package com.belnerix.okallvideodownloader.activities;

import android.content.Intent;
import android.os.CountDownTimer;

import app.dispatch2.ActivityHost;
import utils.DownloadUtils;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

import java.util.concurrent.TimeUnit;

public final class NavigationCountdownTimer extends CountDownTimer {
    public final int kind;
    public final ActivityHost target;

    public NavigationCountdownTimer(ActivityHost host, long durationMs, int kind) {
        // Ticks once per second over durationMs milliseconds in total.
        super(durationMs, 1000L);
        this.kind = kind;
        this.target = host;
    }

    @Override
    public final void onFinish() {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if kind 0 was paired with a host of another
                // type.
                CoinsConsumableItemsActivity coinsConsumableItemsActivity = (CoinsConsumableItemsActivity) this.target;
                coinsConsumableItemsActivity.interstitialButton.setText(coinsConsumableItemsActivity.getString(R.string.watch_interstitial_ad_5_coins));
                // The buttons are enabled only here and this class never disables them, so any
                // disabling must happen before the timer starts.
                coinsConsumableItemsActivity.interstitialButton.setEnabled(true);
                coinsConsumableItemsActivity.videoButton.setText(coinsConsumableItemsActivity.getString(R.string.watch_video_ad_15_coins));
                coinsConsumableItemsActivity.videoButton.setEnabled(true);
                return;
            default:
                // The flag is read when the timer finishes, not when it is created, so a change
                // made during the countdown still takes effect.
                if (DownloadUtils.newUiEnabled) {
                    SplashScreen splash = (SplashScreen) this.target;
                    splash.startActivity(new Intent(splash, MainActivityNewUi.class));
                } else {
                    SplashScreen splash = (SplashScreen) this.target;
                    splash.startActivity(new Intent(splash, MainActivity.class));
                }
                ((SplashScreen) this.target).finish();
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                Object[] timeParts = new Object[3];
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // Splits the remaining time into whole hours, minutes within the hour and seconds
                // within the minute, each truncated. For example, millisUntilFinished = 3,725,000 gives 1, 2 and 5,
                // shown as "01:02:05". Hours above 99 print with more digits.
                timeParts[0] = Long.valueOf(timeUnit.toHours(millisUntilFinished));
                timeParts[1] = Long.valueOf(timeUnit.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(millisUntilFinished)));
                timeParts[2] = Long.valueOf(timeUnit.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(millisUntilFinished)));
                sb.append(String.format("%02d:%02d:%02d", timeParts));
                String timeLeft = sb.toString();
                CoinsConsumableItemsActivity coinsConsumableItemsActivity = (CoinsConsumableItemsActivity) this.target;
                coinsConsumableItemsActivity.interstitialButton.setText(timeLeft);
                coinsConsumableItemsActivity.videoButton.setText(timeLeft);
                return;
            default:
                return;
        }
    }
}

package app.ads;

import java.util.Date;

import com.belnerix.okallvideodownloader.activities.CoinsConsumableItemsActivity;
import com.belnerix.okallvideodownloader.activities.NavigationCountdownTimer;

import utils.DownloadUtils;

/**
 * The coins screen's ad cooldown, measured against the network time (so moving the device's clock
 * does not end it): while the cooldown's end is still ahead, both ad buttons are disabled and the
 * countdown timer runs until then. Without a network answer the device's clock is used. With an
 * end of 0 a cooldown starts: its end is stored on that same clock.
 */
public final class CoinsCooldownTask extends TimeZoneFetchTask {
    public final CoinsConsumableItemsActivity activity;
    /**
     * 0 is the marker for "no cooldown stored", so a real end can never be 0.
     */
    public final long cooldownEndMillis;

    public CoinsCooldownTask(CoinsConsumableItemsActivity activity, long cooldownEndMillis) {
        this.activity = activity;
        this.cooldownEndMillis = cooldownEndMillis;
    }

    @Override
    public void onPostExecute(Date now) {
        // For example, a network time of 1,000,000 and an end of 1,060,000 leave 60,000 ms, so the
        // timer runs for one minute.
        long time = now != null ? now.getTime() : System.currentTimeMillis();
        // This stores the cooldown's end and returns; the buttons stay enabled until a later run
        // reads it.
        if (cooldownEndMillis == 0) {
            activity.getSharedPreferences(DownloadUtils.PREFS, 0).edit()
                    .putLong(CoinsConsumableItemsActivity.COOLDOWN_END_KEY, time + CoinsConsumableItemsActivity.COOLDOWN_MS).apply();
            return;
        }
        long left = cooldownEndMillis - time;
        // When the cooldown is over, the buttons are left as they are. A closing screen is not
        // touched.
        if (left <= 0 || activity.isFinishing()) {
            return;
        }
        activity.interstitialButton.setEnabled(false);
        activity.videoButton.setEnabled(false);
        new NavigationCountdownTimer(activity, left, 0).start();
    }
}

/*
 * Checks that the coins screen measures its ad cooldown against the time fetched from
 * worldtimeapi.org for the default time zone rather than against the device clock. Before each
 * test, WebSites is reset and set to answer that request with a fixed datetime. runCooldown stores
 * a cooldown end in the shared prefs, opens the screen, waits for the time request and then waits
 * for the video button to turn disabled. The tests cover the countdown text, an answer with no
 * datetime, and a cooldown saved after an ad is watched.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.belnerix.okallvideodownloader.activities.CoinsConsumableItemsActivity;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.TimeZoneFetchTask;

import utils.DownloadUtils;

import websites.WebSites;

/** The coins screen's ad cooldown runs on the network time that worldtimeapi.org answers. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTimeTest {

    @Before
    public void sites() throws Exception {
        WebSites.start();
        WebSites.reset();
        WebSites.answer("worldtimeapi.org", "/api/timezone/" + TimeZone.getDefault().getID(), 200,
                "{\"abbreviation\":\"X\",\"datetime\":\"2030-01-01T10:00:00.000000+00:00\",\"day_of_week\":2}");
    }

    /** A cooldown ending at endMillis was started earlier; the coins screen is opened again. */
    static CoinsConsumableItemsActivity runCooldown(long endMillis) throws Exception {
        // commit writes synchronously, so the end is stored before the screen reads it during
        // setup.
        RuntimeEnvironment.getApplication().getSharedPreferences(DownloadUtils.PREFS, 0).edit()
                .putLong(CoinsConsumableItemsActivity.COOLDOWN_END_KEY, endMillis).commit();
        CoinsConsumableItemsActivity screen = Robolectric.buildActivity(CoinsConsumableItemsActivity.class).setup().get();
        // First waits up to about 5 seconds for the time request to reach WebSites, then idles the
        // looper for up to about 1 second until the video button is disabled. Neither loop fails
        // on timeout.
        for (int i = 0; i < 250 && WebSites.requests().stream().noneMatch(r -> r.host.equals("worldtimeapi.org")); i++) {
            Thread.sleep(20);
        }
        for (int i = 0; i < 50 && screen.videoButton.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return screen;
    }

    @Test
    public void theNetworkDateDrivesTheCooldown() throws Exception {
        String zone = TimeZone.getDefault().getID();
        // Builds the answer's date and hour in the default zone with milliseconds cleared, the
        // same zone the request path names.
        Calendar network = Calendar.getInstance(TimeZone.getTimeZone(zone));
        network.set(2030, Calendar.JANUARY, 1, 10, 0, 0);
        network.set(Calendar.MILLISECOND, 0);
        // the cooldown ends 2 hours after the network's now (years after the device's clock); the
        // task's date keeps the milliseconds of its own clock, so the end is put at the second's end
        CoinsConsumableItemsActivity screen = runCooldown(network.getTimeInMillis() + 2 * 3600_000L + 999);

        assertEquals("/api/timezone/" + zone, WebSites.requests().stream().filter(r -> r.host.equals("worldtimeapi.org")).findFirst().get().path);
        // The remaining time is at least 7,200,000 ms and at most 7,200,999 ms, whatever
        // milliseconds the task's date keeps, so both buttons must read 02:00:00.
        assertEquals("02:00:00", screen.interstitialButton.getText().toString());
        assertEquals("02:00:00", screen.videoButton.getText().toString());
        assertFalse(screen.videoButton.isEnabled());
    }

    @Test
    public void anAnswerWithoutADateGivesNoDate() {
        WebSites.answer("worldtimeapi.org", "/api/timezone/" + TimeZone.getDefault().getID(), 200, "{\"abbreviation\":\"X\"}");
        // doInBackground is called directly on an anonymous subclass, with no background thread;
        // an answer lacking datetime must give null.
        assertNull(new TimeZoneFetchTask() { }.doInBackground());
    }

    @Test
    public void aCooldownStartedByAnAdIsStoredOnTheNetworkTime() throws Exception {
        // Ads and subscription state are reset so that the video button shows an ad and stores a
        // cooldown.
        AdsTest.resetAds();
        CoinsTest.noSubscription();
        CoinsConsumableItemsActivity screen = CoinsTest.open();
        screen.videoButton.performClick();
        SharedPreferences prefs = screen.getSharedPreferences(DownloadUtils.PREFS, 0);
        // Waits until the stored COOLDOWN_END_KEY appears, then reopens the screen with that
        // stored end.
        for (int i = 0; i < 250 && !prefs.contains(CoinsConsumableItemsActivity.COOLDOWN_END_KEY); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        CoinsConsumableItemsActivity again = runCooldown(prefs.getLong(CoinsConsumableItemsActivity.COOLDOWN_END_KEY, 0));

        assertFalse(again.videoButton.isEnabled());
        // A countdown starting with 00:0 means under ten minutes remain, so the stored end lies
        // that close after the network time.
        assertTrue(again.videoButton.getText().toString().startsWith("00:0"));
    }
}

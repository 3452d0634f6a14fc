/*
 * Checks the settings screen's rows by clicking each one and reading the intent Robolectric
 * recorded for it. The first test walks every row in turn: developer page, store rating, share and
 * feedback choosers, the about screen and the privacy page. The second makes activity starts
 * resolve strictly and gives only the web store URL a handler, then expects the rate row to end on
 * that URL.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.belnerix.okallvideodownloader.activities.newUi.AboutUsActivity;
import com.belnerix.okallvideodownloader.activities.newUi.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen's rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static Intent click(SettingActivity screen, int id) {
        // getNextStartedActivity removes the intent it returns, so each click reads only what that
        // row started; a row that started nothing yields null and the caller's next call on it
        // fails.
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void eachRowStartsItsIntent() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String pkg = screen.getPackageName();

        assertEquals("https://play.google.com/store/apps/developer?id=example-developer", click(screen, R.id.moreapps).getDataString());
        assertEquals("market://details?id=" + pkg, click(screen, R.id.rateus).getDataString());

        Intent share = click(screen, R.id.shareapp);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT, so the shared text is read
        // from that inner intent.
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg, shared.getStringExtra(Intent.EXTRA_TEXT));

        // The feedback row is also read through its chooser's inner intent; only the first address
        // in EXTRA_EMAIL is compared.
        Intent mail = click(screen, R.id.feedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("feedback@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(screen.getString(R.string.suggs), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        assertEquals(AboutUsActivity.class.getName(), click(screen, R.id.aboutus).getComponent().getClassName());
        assertEquals("https://www.example.com/privacy-policy", click(screen, R.id.privacypolicy).getDataString());
    }

    @Test
    public void rateFallsBackToTheWebStoreWithoutAStoreApp() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // registered activity resolves, so the market scheme intent cannot start and only the web
        // URL below can.
        shadowOf(screen.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=" + screen.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Gives exactly the web store VIEW intent an activity to go to.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(web)), browser);

        assertEquals(web, click(screen, R.id.rateus).getDataString());
    }
}

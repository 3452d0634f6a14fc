/*
 * Drives the video live wallpaper screen under Robolectric. A video is picked through the screen's
 * content picker, copied to the file that CinimaWallService.videoFile names, and then offered to
 * the system's live wallpaper chooser. The shared pick helper feeds bytes through the shadow
 * content resolver and pumps the main looper until a condition supplied by the test holds, so each
 * test decides what counts as done. The tests cover a good pick, a set request with no video, an
 * empty pick, and an empty pick after a good one, plus the three switches keeping their state in a
 * new screen instance.
 */
package com.belnerix.okallvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import com.belnerix.okallvideodownloader.extraFeatures.videolivewallpaper.CinimaWallService;
import com.belnerix.okallvideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The video live wallpaper screen. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

    /**
     * Clicks the pick button and checks that the started intent asks for any video content. It
     * then registers the given bytes under a fixed content URI and returns that URI as an OK
     * result. The polling loop runs at most 250 rounds of 20 ms, about 5 seconds, and does not
     * fail on timeout; the caller's assertions after it do that.
     */
    static void pick(MainActivityLivewallpaper screen, byte[] video, BooleanSupplier done) throws Exception {
        screen.binding.buttonFirst.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("video/*", picker.intent.getType());
        Uri uri = Uri.parse("content://media/external/video/media/7");
        // The stream is registered before the result is delivered, so the URI already resolves to
        // these bytes when the screen opens it.
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(video));
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // the copy runs on its own thread and reports back on the main thread
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            // Sleeping gives the copy thread time, and idling then runs whatever it has posted to
            // the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pickedVideoIsOfferedAsLiveWallpaperAndSwitchesAreKept() throws Exception {
        MainActivityLivewallpaper screen = Robolectric.buildActivity(MainActivityLivewallpaper.class).setup().get();
        // The condition waits until the copied file holds all 8 bytes, not just until it exists.
        pick(screen, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}, () -> CinimaWallService.videoFile(screen).length() == 8);
        assertEquals(8, CinimaWallService.videoFile(screen).length());

        screen.binding.previewView.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        ComponentName wallpaper = chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(CinimaWallService.class.getName(), wallpaper.getClassName());
        // the system finds the wallpaper service the chooser names
        List<ResolveInfo> services = screen.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(screen.getPackageName()), 0);
        // The service must resolve under the wallpaper service interface and require
        // BIND_WALLPAPER, so the component named in the chooser intent can be bound.
        assertEquals(CinimaWallService.class.getName(), services.get(0).serviceInfo.name);
        assertEquals("android.permission.BIND_WALLPAPER", services.get(0).serviceInfo.permission);

        // A single click on each switch must leave it on, since the fresh screen built next reads
        // back all three as checked.
        screen.binding.playBeginSwitch.performClick();
        screen.binding.batterySaverSwitch.performClick();
        screen.binding.settingSwitch.performClick();
        MainActivityLivewallpaper again = Robolectric.buildActivity(MainActivityLivewallpaper.class).setup().get();
        // Waiting for the preview to show lets the new screen finish its startup work before the
        // switches are read.
        InstagramStoriesTest.waitFor(() -> again.binding.previewView.getVisibility() == View.VISIBLE);
        assertTrue(again.binding.playBeginSwitch.isChecked());
        assertTrue(again.binding.batterySaverSwitch.isChecked());
        assertTrue(again.binding.settingSwitch.isChecked());
    }

    @Test
    public void settingWithoutAVideoAsksForOne() {
        MainActivityLivewallpaper screen = Robolectric.buildActivity(MainActivityLivewallpaper.class).setup().get();
        screen.binding.previewView.performClick();
        // With no video saved, no chooser is started and the screen shows the please-select-video
        // toast instead.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.please_select_video), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyPickedVideoIsRefused() throws Exception {
        MainActivityLivewallpaper screen = Robolectric.buildActivity(MainActivityLivewallpaper.class).setup().get();
        // The wait ends on any toast at all, and the exact message is checked afterwards.
        pick(screen, new byte[0], () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.error_emty_video), ShadowToast.getTextOfLatestToast());
        // A refused pick leaves no video file behind.
        assertTrue(!CinimaWallService.videoFile(screen).exists());
    }

    @Test
    public void aBadPickAfterAGoodOneKeepsTheGoodVideo() throws Exception {
        MainActivityLivewallpaper screen = Robolectric.buildActivity(MainActivityLivewallpaper.class).setup().get();
        pick(screen, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}, () -> CinimaWallService.videoFile(screen).length() == 8);
        String refused = screen.getString(R.string.error_emty_video);
        // The wait is on the refusal text itself rather than on any toast, so a toast left from
        // the first pick cannot end it early.
        pick(screen, new byte[0], () -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        // The refused empty copy must not truncate the earlier 8-byte file, and the preview still
        // reaches the chooser afterwards.
        assertEquals(8, CinimaWallService.videoFile(screen).length());
        screen.binding.previewView.performClick();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(screen).getNextStartedActivity().getAction());
    }
}

package app.tasks;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.belnerix.okallvideodownloader.models.SongInfo;

import java.util.logging.Logger;

import app.download.PlayerPreparedListener;
import app.download.AudioGalleryFragment;

/**
 * Mode 0 schedules a transport event. Every other mode starts an audio preview, with its own casts
 * for the four values.
 */
public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object payload;
    public final Object extra;
    public final Object eventData;

    public DispatchRunnable(Object owner, Object payload, Object extra, Object eventData, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
        this.eventData = eventData;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object eventData = this.eventData;
        Object extra = this.extra;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                DefaultScheduler defaultScheduler = (DefaultScheduler) owner;
                TransportContext transportContext = (TransportContext) payload;
                TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback) extra;
                EventInternal event = (EventInternal) eventData;
                Logger logger = DefaultScheduler.YJN;
                defaultScheduler.getClass();
                Logger schedulerLogger = DefaultScheduler.YJN;
                try {
                    // The backend is looked up by the name from transportContext.Ahx(). For a name
                    // with no backend, an IllegalArgumentException goes to the callback and
                    // nothing is scheduled.
                    TransportBackend backend = defaultScheduler.ahx.get(transportContext.Ahx());
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", new Object[]{transportContext.Ahx()});
                        schedulerLogger.warning(format);
                        transportScheduleCallback.Ahx(new IllegalArgumentException(format));
                        return;
                    }
                    // backend.Ahx(event) runs before the critical section is handed over, and its
                    // result becomes TaskAction's third value. The callback gets null only after
                    // cOPde returns normally.
                    defaultScheduler.YhXde.cOPde(new TaskAction(defaultScheduler, 0, transportContext, backend.Ahx(event)));
                    transportScheduleCallback.Ahx(null);
                    return;
                } catch (Exception e) {
                    schedulerLogger.warning("Error scheduling event " + e.getMessage());
                    transportScheduleCallback.Ahx(e);
                    return;
                }
            default:
                AudioGalleryFragment audioGalleryFragment = (AudioGalleryFragment) owner;
                SongInfo songInfo = (SongInfo) payload;
                ImageView imageView = (ImageView) extra;
                ImageView otherImageView = (ImageView) eventData;
                int index = AudioGalleryFragment.defaultIndex;
                audioGalleryFragment.getClass();
                try {
                    audioGalleryFragment.mediaPlayer = new MediaPlayer();
                    audioGalleryFragment.mediaPlayer.setDataSource(songInfo.getSongUrl());
                    // The image views switch only when setDataSource and prepareAsync do not
                    // throw. On failure the views stay as they were, but mediaPlayer already holds
                    // the new player.
                    audioGalleryFragment.mediaPlayer.prepareAsync();
                    audioGalleryFragment.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(audioGalleryFragment));
                    imageView.setVisibility(View.GONE);
                    otherImageView.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}

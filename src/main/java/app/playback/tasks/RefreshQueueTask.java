/*
 * Reloads all tracks into the shared queue, lets the service react, posts the new list on the
 * event bus and signals a state change.
 */
package app.playback.tasks;

import java.util.ArrayList;

import models.TrackListEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import models.Track;

import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

import org.greenrobot.eventbus.EventBus;

public final class RefreshQueueTask extends Lambda implements Function0 {
    public final MusicService service;

    public RefreshQueueTask(MusicService service) {
        super(0);
        this.service = service;
    }

    @Override
    public Object invoke() {
        MusicService musicService = this.service;
        try {
            ArrayList<Track> all = musicService.getAll();
            // The static queue is replaced before onTracksLoaded and the event, so both see the
            // new list.
            MusicService.queue = all;
            musicService.onTracksLoaded();
            EventBus.getDefault().post(new TrackListEvent(MusicService.queue));
            musicService.notifyStateChanged();
        } catch (Throwable e) {
            // Any throwable during the reload is swallowed, and the old queue stays if getAll
            // fails.
            ResultKt.createFailure(e);
        }
        return Unit.INSTANCE;
    }
}

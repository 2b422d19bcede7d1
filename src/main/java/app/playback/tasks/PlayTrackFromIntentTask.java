/*
 * Handles a start intent in the service, then opens the track whose id it carries. As a Kotlin
 * Function0 it does all its work in invoke and returns Unit.
 */
package app.playback.tasks;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.AppLog;

import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

public final class PlayTrackFromIntentTask extends Lambda implements Function0 {
    public final MusicService service;
    public final Intent intent;

    public PlayTrackFromIntentTask(MusicService service, Intent intent) {
        super(0);
        this.service = service;
        this.intent = intent;
    }

    @Override
    public Object invoke() {
        MusicService musicService = this.service;
        Intent intent = this.intent;
        musicService.handleIntent(intent);
        Intent intent2 = this.intent;
        // A null intent or a missing "track_id" extra leaves the id at -1.
        long trackId = -1L;
        if (intent2 != null) {
            trackId = intent2.getLongExtra("track_id", -1L);
        }
        AppLog.log(Intrinsics.stringPlus("WantedT", trackId));
        // pendingPlay is set before openTrack, unlike the restore path, which clears it.
        MusicService.pendingPlay = true;
        this.service.openTrack(trackId);
        return Unit.INSTANCE;
    }
}

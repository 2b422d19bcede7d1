/*
 * Deletion step for tracks from a TracksAdapter and its bottom sheet. If the first track's path
 * equals the playing track's path, it sends the NEXT action intent and submits
 * DeleteTracksByMediaIdAction; otherwise it submits DeleteTracksByIdTask. Both deletions run on
 * BackgroundExecutor with the same list, adapter and sheet.
 */
package app.tracks.actions;

import java.util.List;

import helpers.BackgroundExecutor;
import models.Track;
import app.playback.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

public final class SkipAndDeleteListTracksTask extends Lambda implements Function0 {
    public final List<Track> tracks;
    public final TracksAdapter adapter;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public SkipAndDeleteListTracksTask(List<Track> tracks, TracksAdapter adapter, com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        super(0);
        this.tracks = tracks;
        this.adapter = adapter;
        this.sheet = sheet;
    }

    @Override
    public Object invoke() {
        // Read once, so the null check and the path compare use the same track.
        Track current = MusicService.currentTrack;

        // The currently playing track is skipped before it gets removed
        if (Intrinsics.areEqual(current == null ? null : current.getPath(), this.tracks.get(0).getPath())) {
            AppConfig.sendIntent(this.adapter.activity, "musicplayer.audioplayer.mp3player.musicapps.action.NEXT");
            BackgroundExecutor.execute(new DeleteTracksByMediaIdAction(this.tracks, this.adapter, this.sheet));
        } else {
            // When the playing track isn't first in the list, positions are found and the tracks
            // deleted without skipping ahead.
            BackgroundExecutor.execute(new DeleteTracksByIdTask(this.tracks, this.adapter, this.sheet));
        }
        return Unit.INSTANCE;
    }
}

/*
 * A zero-argument function that builds an explicit intent to TrackActivity from the Track held in
 * trackRef and starts it from the MainActivity. It compares that track with
 * MusicService.currentTrack at the moment invoke runs, so the RESTART_PLAYER flag reflects
 * playback state at that time, not when the task was built.
 */
package app.ui.actions;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.google.gson.Gson;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.MainActivity;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the track screen for the track in trackRef. The track is passed as JSON under the "track"
 * extra, and the screen is told whether the player should restart.
 */
public final class MainOpenTrackTask extends Lambda implements Function0 {
    public final MainActivity activity;
    /**
     * Read only inside invoke, so a track assigned to element after construction is the one that
     * opens.
     */
    public final ObjectRef<Track> trackRef;

    public MainOpenTrackTask(MainActivity activity, ObjectRef<Track> ref) {
        super(0);
        this.activity = activity;
        this.trackRef = ref;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent(activity, TrackActivity.class);
        intent.putExtra("track", new Gson().toJson(trackRef.element));
        // When nothing is playing, currentTrack is null and the else branch asks for a restart.
        Track current = MusicService.currentTrack;
        // the player is only restarted when a different track than the playing one is opened
        if (current != null && Intrinsics.areEqual(current.getPath(), trackRef.element.getPath())) {
            intent.putExtra("RESTART_PLAYER", false);
        } else {
            intent.putExtra("RESTART_PLAYER", true);
        }
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}

package app.ui.actions;

import java.util.List;

import app.playback.AppConfig;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;

public final class ToggleFavouriteTask extends x9.j_2 implements w9.a_2 {

    public ToggleFavouriteTask(TrackActivity trackActivity, Track track) {
        super(0);
        this.activity = trackActivity;
        this.track = track;
    }

    @Override
    public Object b() {
        // Reads the entries of playlist 1, then posts them together with the track to the UI
        // thread.
        List<Track> tracks = AppConfig.getTracksDao(this.activity).getByPlaylist(1);
        this.activity.runOnUiThread(new androidx.emoji2.text.e_2(tracks, this.activity, this.track));
        return n9.k_2.a;
    }

    public final TrackActivity activity;

    public final Track track;
}

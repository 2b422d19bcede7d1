package app.tracks.actions;

import android.app.Activity;

import java.util.List;

import models.Track;
import app.playback.AppConfig;

public final class AddFavouriteTrackTask extends x9.j_2 implements w9.a_2 {

    public final TracksAdapter editor;

    public final Track track;

    @Override
    public Object b() {
        // Reads playlist 1 on the calling thread, then passes list, editor and track to the UI
        // thread.
        List<Track> list = AppConfig.getDao(this.editor.activity).getByPlaylist(1);
        TracksAdapter editor = this.editor;
        Activity activity = editor.activity;
        Track track = this.track;
        activity.runOnUiThread(new androidx.emoji2.text.e_2(list, editor, track));
        return n9.k_2.a;
    }

    public AddFavouriteTrackTask(TracksAdapter editor, Track track) {
        super(0);
        this.editor = editor;
        this.track = track;
    }
}

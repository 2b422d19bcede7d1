package app.tracks.actions;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;
import app.playback.AppConfig;

public final class PlayTrackTask2 extends Lambda implements Function0 {

    public final TracksAdapter editor;

    public final Track track;

    @Override
    public Object invoke() {
        // Reads playlist 1 on the calling thread, then passes list, editor and track to the UI
        // thread.
        List<Track> list = AppConfig.getDao(this.editor.activity).getByPlaylist(1);
        TracksAdapter editor = this.editor;
        Activity activity = editor.activity;
        Track track = this.track;
        activity.runOnUiThread(new helpers.UiThreadStep(list, editor, track));
        return Unit.INSTANCE;
    }

    public PlayTrackTask2(TracksAdapter editor, Track track) {
        super(0);
        this.editor = editor;
        this.track = track;
    }
}

/*
 * Adds the track that is playing to playlist 1 and shows it as a favourite, run as a no-argument
 * Kotlin function that returns Unit. It looks up the stored row for the path of
 * MusicService.currentTrack and inserts a copy into playlist 1. It then calls updateInPlaylist(1,
 * path), sets the in-memory track's index to 1, and finally posts FavouriteIconUpdater mode 0 to
 * the UI thread. Every step after the first lookup sits in one try, so any Exception stops the
 * remaining writes and shows an error toast instead of the icon change.
 */
package app.ui.actions;

import java.util.ArrayList;

import app.playback.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.RefreshedEvent;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import playback.dao.PlaylistItemDao;

/**
 * Copies the currently playing track into playlist 1, marks the playing track as favorite, then
 * hands a FavouriteIconUpdater to the UI thread.
 */
public final class AddCurrentTrackToFavouritesTask extends Lambda implements Function0 {
    public final TrackActivity activity;

    public AddCurrentTrackToFavouritesTask(TrackActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // This lookup is outside the try. A null MusicService.currentTrack makes checkNotNull
        // throw here, so the exception leaves invoke without the error toast and without writing
        // any row.
        PlaylistItemDao tracksDao = AppConfig.getPlaylistItemDao(activity);
        Intrinsics.checkNotNull(MusicService.currentTrack);
        Track track = tracksDao.getTrackFromPath(MusicService.currentTrack.getPath());
        try {
            // The copy gets id 0 and playlist 1 before the insert. If the path lookup returns
            // null, the list stays empty and insertAll receives nothing.
            ArrayList<Track> copies = new ArrayList<>();
            if (track != null)
                track.setId(0L);
            if (track != null)
                track.setPlaylistId(1);
            if (track != null)
                copies.add(track);

            TrackActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(copies, "tracks");
            AppConfig.getPlaylistItemDao(activity).insertAll(copies);

            // A refresh event is posted after the insert and again after updateInPlaylist, so
            // listeners see each write.
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshedEvent());

            // Reads MusicService.currentTrack again rather than reusing the looked-up row, so the
            // update uses whatever track is current now. If it has become null, checkNotNull
            // throws and the catch below shows the error toast.
            PlaylistItemDao tracksDao2 = AppConfig.getPlaylistItemDao(activity);
            Intrinsics.checkNotNull(MusicService.currentTrack);
            tracksDao2.updateInPlaylist(1, MusicService.currentTrack.getPath());
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshedEvent());
            try {
                Track current = MusicService.currentTrack;
                if (current != null) {
                    // This changes only the in-memory current track. A failure here is caught
                    // locally so the remaining steps still run.
                    current.setIndex(1);
                }
            } catch (Throwable th) {
                kotlin.ResultKt.createFailure(th);
            }
            PlaylistItemDao tracksDao3 = AppConfig.getPlaylistItemDao(activity);
            Intrinsics.checkNotNull(MusicService.currentTrack);
            tracksDao3.getTrackFromPath(MusicService.currentTrack.getPath());
            // Mode 0 selects the filled icon. The updater touches views, so it is handed to
            // runOnUiThread rather than run here.
            activity.runOnUiThread(new FavouriteIconUpdater(activity, 0));
        } catch (Exception e) {
            // Only Exception is caught. An Error thrown inside the try passes through without a
            // toast.
            com.simplemobiletools.commons.extensions.ContextKt.showErrorToast(activity, e, 0);
        }
        return Unit.INSTANCE;
    }
}

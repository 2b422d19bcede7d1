/*
 * Reconciles the service's current track with the items stored under playlist id 1. If
 * CurrentTrackPredicate accepts any loaded item, the track gets playlist id 1 and its index is
 * written back through the DAO. FavouriteMark.store then records 0 and the index becomes 0.
 * Otherwise the track's id is set to 0, it is inserted into playlist 1, store records 1 and the
 * index becomes 1. Both paths then post queue refreshes and, once a notification exists, update it
 * and post a PlaybackModeEvent. Every step reads the static MusicService.currentTrack anew, so the
 * outcome depends on what is current while invoke() runs.
 */
package app.playback.tasks;

import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.playback.AppConfig;

import playback.dao.PlaylistItemDao;

import kotlin.NotImplementedError;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.AppLog;

import models.PlaybackModeEvent;
import models.Track;

import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

import org.greenrobot.eventbus.EventBus;

import queue.QueueEvents;
import app.ui.actions.FavouriteMark;

/**
 * Syncs the current track with playlist 1. A track already there is marked at index 0; otherwise
 * it is inserted and marked at index 1. The queue, listeners and notification are then refreshed.
 */
public final class ToggleCurrentFavouriteTask extends Lambda implements Function0 {
    public final MusicService service;

    public ToggleCurrentFavouriteTask(MusicService service) {
        super(0);
        this.service = service;
    }

    @Override
    public Object invoke() {
        // This one read of playlist 1 decides which branch runs.
        List<Track> favourites = AppConfig.getPlaylistItemDao(this.service).getByPlaylist(1);
        // Stream.anyMatch needs API 24 or later.
        if (Build.VERSION.SDK_INT >= 24) {
            // Relies on currentTrack being set, as CurrentTrackPredicate requires.
            if (favourites.stream().anyMatch(CurrentTrackPredicate.INSTANCE)) {
                // currentTrack is re-read before each step rather than held in one local, so each
                // null check guards only the step right after it.
                Track currentTrack = MusicService.currentTrack;
                if (currentTrack != null) {
                    currentTrack.setPlaylistId(1);
                }
                Track currentTrack2 = MusicService.currentTrack;
                if (currentTrack2 != null) {
                    PlaylistItemDao playlistDao = AppConfig.getPlaylistItemDao(this.service);
                    // The stored item takes the index the in-memory track holds at this point,
                    // before setIndex(0) below changes it.
                    Track currentTrack3 = MusicService.currentTrack;
                    // The track's index is read and stored before updateQueue runs.
                    playlistDao.updateIndex(currentTrack3.getId(), currentTrack2.getIndex());
                }
                PlaylistItemDao playlistDao = AppConfig.getPlaylistItemDao(this.service);
                // Passes 0 here and 1 in the insert branch, matching the setIndex call that
                // follows each.
                FavouriteMark.store(MusicService.currentTrack, playlistDao, 0);
                // A failure in setIndex is wrapped by ResultKt.createFailure and the wrapper is
                // discarded, so the refresh below is posted either way.
                try {
                    Track currentTrack3 = MusicService.currentTrack;
                    if (currentTrack3 != null) {
                        currentTrack3.setIndex(0);
                    }
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                // Posted only after this branch's DAO writes and index change.
                QueueEvents.postRefresh(EventBus.getDefault());
                MusicService musicService = this.service;
                try {
                    // The notification and mode event go out only once a notification exists.
                    // Failures are caught, so they do not undo the queue changes above.
                    if (MusicService.notification != null) {
                        musicService.updateNotification();
                        // false when the track was already in the playlist, true when it was just
                        // inserted.
                        EventBus.getDefault().post(new PlaybackModeEvent(false));
                        // stringPlus appends the track's string form, or the text null when no
                        // track is current.
                        AppLog.log(Intrinsics.stringPlus("Something Change->Track Changes1->", MusicService.currentTrack));
                    }
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            } else {
                ArrayList<Track> tracks = new ArrayList<>();
                Track currentTrack3 = MusicService.currentTrack;
                // The track handed to insertAll carries id 0 instead of the id it had before.
                if (currentTrack3 != null) {
                    // A newly inserted track starts at position 0.
                    currentTrack3.setId(0L);
                }
                Track currentTrack4 = MusicService.currentTrack;
                if (currentTrack4 != null) {
                    // Set before the track joins the list, so insertAll receives it already tagged
                    // with playlist 1.
                    currentTrack4.setPlaylistId(1);
                }
                Track currentTrack5 = MusicService.currentTrack;
                if (currentTrack5 != null) {
                    tracks.add(currentTrack5);
                }
                MusicService musicService = this.service;
                // With no current track, an empty list is inserted.
                AppConfig.getPlaylistItemDao(musicService).insertAll(tracks);
                // Refresh is posted once after the insert and again after updateQueue below.
                QueueEvents.postRefresh(EventBus.getDefault());
                PlaylistItemDao playlistDao2 = AppConfig.getPlaylistItemDao(this.service);
                // Runs only after insertAll returns, with mark 1 for this branch.
                FavouriteMark.store(MusicService.currentTrack, playlistDao2, 1);
                try {
                    Track currentTrack6 = MusicService.currentTrack;
                    if (currentTrack6 != null) {
                        currentTrack6.setIndex(1);
                    }
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                // The branch's second refresh, posted after the mark and the index change.
                QueueEvents.postRefresh(EventBus.getDefault());
                MusicService musicService2 = this.service;
                try {
                    if (MusicService.notification != null) {
                        musicService2.updateNotification();
                        EventBus.getDefault().post(new PlaybackModeEvent(true));
                        AppLog.log(Intrinsics.stringPlus("Something Change->Track Changes2->", MusicService.currentTrack));
                    } else {
                        // Unlike the other branch, this one logs when no notification exists yet.
                        AppLog.log("Here is No Notification Init");
                    }
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
            // Both API 24+ branches return Unit, so the caller cannot tell which one ran.
            return Unit.INSTANCE;
        }
        ArrayList<Track> matches = new ArrayList<>();
        Iterator<Track> iterator = favourites.iterator();
        while (iterator.hasNext()) {
            Track track = iterator.next();
            long id = track.getId();
            Track currentTrack6 = MusicService.currentTrack;
            if (id == currentTrack6.getId()) {
                matches.add(track);
            }
        }
        throw new NotImplementedError(Intrinsics.stringPlus("An operation is not implemented: ", "VERSION.SDK_INT < N"));
    }
}

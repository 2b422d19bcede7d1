/*
 * For each playlist id in positions, loads that playlist's tracks from the PlaylistItemDao, turns
 * their paths into FileItem entries and submits a DeleteFilesTask for them on BackgroundExecutor.
 * Each playlist gets its own CountdownCallback, but all of them share one IntRef counter and one
 * DeleteSelectedPlaylistsAction, which ties the follow-up action to the whole batch rather than to
 * one playlist. Every DAO lookup happens on the calling thread, inside the loop, before that
 * playlist's task is submitted.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.ui.actions.ActivityHost;
import app.files.FileItem;
import app.helpers.DeleteFilesTask;
import extensions.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.Track;
import app.playback.AppConfig;
import helpers.BackgroundExecutor;

/**
 * Scans the files of each listed playlist before deleting. positions holds playlist ids, not
 * adapter positions.
 */
public final class ScanPlaylistFilesTask extends Lambda implements Function0 {

    public final PlaylistsAdapter adapter;

    public final ArrayList<Integer> positions;

    @Override
    public Object invoke() {
        PlaylistsAdapter adapter = this.adapter;
        ArrayList<Integer> positions = this.positions;
        // Created once per invoke, before the loop, so every playlist's callback points at this
        // same instance.
        DeleteSelectedPlaylistsAction deleteAction = new DeleteSelectedPlaylistsAction(adapter);
        Objects.requireNonNull(adapter);
        kotlin.jvm.internal.Ref.IntRef count = new kotlin.jvm.internal.Ref.IntRef();
        // Starts at the number of playlists, and every scan shares this counter and the one
        // DeleteSelectedPlaylistsAction. If positions is empty, no scan starts and DeleteSelectedPlaylistsAction is never handed on.
        count.element = positions.size();
        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(positions, 10));
        Iterator<Integer> iterator = positions.iterator();
        while (iterator.hasNext()) {
            int playlistId = ((Number) iterator.next()).intValue();
            // A playlist with no items still gets a task with an empty files list, so the
            // counter's starting value equals the number of submitted tasks; for example, three
            // ids give a count of 3 and three tasks.
            Iterable playlistTracks = AppConfig.getPlaylistItemDao(adapter.activity).getByPlaylist(playlistId);
            ArrayList paths = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(playlistTracks, 10));
            for (Track track : (Iterable<Track>) playlistTracks) {
                paths.add(track.getPath());
            }
            ArrayList files = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(paths, 10));
            for (String path : (ArrayList<String>) paths) {
                // Only the path and its extension come from the track. The other FileItem fields
                // are fixed.
                files.add(new FileItem(path, StringUtils.getExtension(path), false, 0, 0L, 0L, 60));
            }
            ActivityHost activity = adapter.activity;
            // This new callback wraps the same count object and deleteAction as every other
            // iteration's callback.
            CountdownCallback callback = new CountdownCallback(count, deleteAction);
            Intrinsics.checkNotNullParameter(activity, "<this>");
            Intrinsics.checkNotNullParameter(files, "files");
            BackgroundExecutor.execute(new DeleteFilesTask(activity, files, false, callback));
            list.add(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public ScanPlaylistFilesTask(PlaylistsAdapter adapter, ArrayList<Integer> positions) {
        super(0);
        this.adapter = adapter;
        this.positions = positions;
    }
}

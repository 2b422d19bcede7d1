package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.ui.actions2.ActivityHost;
import app.files.FileItem;
import app.helpers.FileScanner;
import extensions.StringUtils;
import models.Track;
import app.playback.AppConfig;
import helpers.BackgroundExecutor;

/**
 * Scans the files of each listed playlist before deleting. positions holds playlist ids, not
 * adapter positions.
 */
public final class ScanPlaylistFilesTask extends x9.j_2 implements w9.a_2 {

    public final PlaylistsAdapter adapter;

    public final ArrayList<Integer> positions;

    @Override
    public Object b() {
        PlaylistsAdapter adapter = this.adapter;
        ArrayList<Integer> positions = this.positions;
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
            Iterable playlistTracks = AppConfig.getDao(adapter.activity).getByPlaylist(playlistId);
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
            CountdownCallback callback = new CountdownCallback(count, deleteAction);
            t1.a_2.h(activity, "<this>");
            t1.a_2.h(files, "files");
            BackgroundExecutor.execute(new FileScanner(activity, files, false, callback));
            list.add(n9.k_2.a);
        }
        return n9.k_2.a;
    }

    public ScanPlaylistFilesTask(PlaylistsAdapter adapter, ArrayList<Integer> positions) {
        super(0);
        this.adapter = adapter;
        this.positions = positions;
    }
}

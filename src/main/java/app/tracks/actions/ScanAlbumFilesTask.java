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
public final class ScanAlbumFilesTask extends x9.j_2 implements w9.a_2 {

    public final PlaylistsAdapter presenter;

    public final ArrayList<Integer> positions;

    @Override
    public Object b() {
        PlaylistsAdapter presenter = this.presenter;
        ArrayList<Integer> positions = this.positions;
        DeleteSelectedPlaylistsAction refresh = new DeleteSelectedPlaylistsAction(presenter);
        Objects.requireNonNull(presenter);
        kotlin.jvm.internal.Ref.IntRef count = new kotlin.jvm.internal.Ref.IntRef();
        // Starts at the number of playlists, and every scan shares this counter and the one
        // DeleteSelectedPlaylistsAction. If positions is empty, no scan starts and DeleteSelectedPlaylistsAction is never handed on.
        count.element = positions.size();
        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(positions, 10));
        Iterator<Integer> iterator = positions.iterator();
        while (iterator.hasNext()) {
            int playlistId = ((Number) iterator.next()).intValue();
            Iterable playlistTracks = AppConfig.getDao(presenter.activity).getByPlaylist(playlistId);
            ArrayList names = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(playlistTracks, 10));
            for (Track track : (Iterable<Track>) playlistTracks) {
                names.add(track.getPath());
            }
            ArrayList files = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(names, 10));
            for (String path : (ArrayList<String>) names) {
                // Only the path and its extension come from the track. The other FileItem fields
                // are fixed.
                files.add(new FileItem(path, StringUtils.getExtension(path), false, 0, 0L, 0L, 60));
            }
            ActivityHost activity = presenter.activity;
            CountdownCallback callback = new CountdownCallback(count, refresh);
            t1.a_2.h(activity, "<this>");
            t1.a_2.h(files, "files");
            BackgroundExecutor.execute(new FileScanner(activity, files, false, callback));
            list.add(n9.k_2.a);
        }
        return n9.k_2.a;
    }

    public ScanAlbumFilesTask(PlaylistsAdapter presenter, ArrayList<Integer> positions) {
        super(0);
        this.presenter = presenter;
        this.positions = positions;
    }
}

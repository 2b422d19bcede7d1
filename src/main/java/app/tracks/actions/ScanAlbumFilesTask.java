package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.ui.actions.ActivityHost;
import app.files.FileItem;
import app.helpers.FileScanner;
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
public final class ScanAlbumFilesTask extends Lambda implements Function0 {

    public final PlaylistsAdapter presenter;

    public final ArrayList<Integer> positions;

    @Override
    public Object invoke() {
        PlaylistsAdapter presenter = this.presenter;
        ArrayList<Integer> positions = this.positions;
        RefreshTask2 refresh = new RefreshTask2(presenter);
        Objects.requireNonNull(presenter);
        kotlin.jvm.internal.Ref.IntRef count = new kotlin.jvm.internal.Ref.IntRef();
        // Starts at the number of playlists, and every scan shares this counter and the one
        // RefreshTask2. If positions is empty, no scan starts and RefreshTask2 is never handed on.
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
            Intrinsics.checkNotNullParameter(activity, "<this>");
            Intrinsics.checkNotNullParameter(files, "files");
            BackgroundExecutor.execute(new FileScanner(activity, files, false, callback));
            list.add(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public ScanAlbumFilesTask(PlaylistsAdapter presenter, ArrayList<Integer> positions) {
        super(0);
        this.presenter = presenter;
        this.positions = positions;
    }
}

/*
 * Loads all playlists with their item counts for the add-to-playlist picker of an album or artist
 * albums track list. Every database query runs on the thread that calls invoke, and the result is
 * then posted with the views to the UI thread in a PlaylistRefreshTask. The playlists are passed
 * in the order getAll returns them, since no sorting is applied here.
 */
package app.tracks.actions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import adapters.BaseListAdapter;
import app.playback.AppConfig;
import app.ui.actions.PlaylistRefreshTask;
import kotlin.Unit;
import playback.dao.PlaylistItemDao;
import kotlin.jvm.functions.Function0;
import models.Playlist;
import models.Track;
import kotlin.jvm.internal.Lambda;

/**
 * Reads every playlist and its item count here. Only the hand-off to PlaylistRefreshTask runs on
 * the UI thread.
 */
public final class LoadAlbumPlaylistsAction extends Lambda implements Function0 {
  /**
   * Must be an ArtistAlbumsTracksAdapter or an AlbumTracksAdapter. The final cast fails with
   * ClassCastException for any other BaseListAdapter.
   */
  public final BaseListAdapter host;
  public final View view;
  public final MyRecyclerView recyclerView;
  public final Track track;
  public final BottomSheetDialog dialog;

  public LoadAlbumPlaylistsAction(BaseListAdapter adapter, View view, MyRecyclerView myRecyclerView, Track track, BottomSheetDialog bottomSheetDialog) {
    super(0);
    this.host = adapter;
    this.view = view;
    this.recyclerView = myRecyclerView;
    this.track = track;
    this.dialog = bottomSheetDialog;
  }

  @Override
  public Object invoke() {
    // host.activity supplies the context for both DAOs and the UI thread used below.
    BaseListAdapter host = this.host;

    // The cast assumes the DAO returns an ArrayList. Any other List type throws
    // ClassCastException.
    ArrayList<Playlist> playlists = (ArrayList<Playlist>) AppConfig.getPlaylistsDao(host.activity).getAll();
    Iterator<Playlist> iterator = playlists.iterator();
    while (iterator.hasNext()) {
      Playlist playlist = iterator.next();
      // Example: three playlists mean one getAll query plus three countByPlaylist queries.
      PlaylistItemDao itemDao = AppConfig.getPlaylistItemDao(host.activity);
      // One count query runs per playlist, and each count is stored on the Playlist before the
      // list is shown.
      playlist.trackCount = itemDao.countByPlaylist(playlist.id);
    }
    // Views may only be touched on the UI thread, so the result is posted there.
    // The album screen's picker is kind 3, the artist screen's kind 4.
    host.activity.runOnUiThread(host instanceof ArtistAlbumsTracksAdapter
      ? new PlaylistRefreshTask(playlists, view, (ArtistAlbumsTracksAdapter) host, recyclerView, track, dialog)
      : new PlaylistRefreshTask(playlists, view, (AlbumTracksAdapter) host, recyclerView, track, dialog));
    return Unit.INSTANCE;
  }
}

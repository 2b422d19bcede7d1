/*
 * Lists the tracks of the source the intent names. Loading runs in refreshTracks on a background
 * thread. showTracks then builds the adapter the first time, hands later loads to TracksUiUpdater,
 * and sets up the header for the source type. The screen stays registered with EventBus from
 * onCreate to onDestroy, reloading on RefreshedEvent and redrawing on CurrentTrackEvent. The
 * tracks field is what the play button queues and what the header image reads.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import androidx.recyclerview.widget.RecyclerView;

import com.simplemobiletools.commons.views.MyRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapters.BaseListAdapter;
import models.ListItem;
import app.models.AlbumHeader;
import app.models.ShuffleRow;
import app.playback.AppConfig;
import app.tracks.actions.AlbumTracksAdapter;
import app.tracks.actions.TracksAdapter;
import app.ui.actions.ActivityHost;
import app.ui.actions.TracksOpenTrackTask;
import app.ui.actions.TracksActivityClickListener;
import app.ui.actions.TracksHeaderUpdater;
import app.ui.actions.TracksUiUpdater;
import extensions.ContextUtils;
import extensions.ViewExtensions;
import helpers.BackgroundExecutor;
import kotlin.Unit;
import models.Album;
import models.CurrentTrackEvent;
import models.Folder;
import models.Playlist;
import models.RefreshedEvent;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.views.CurrentTrackBar;
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller;

/**
 * The track list of one playlist (favourites and recently played included), folder or album,
 * opened with its JSON under "playlist", "folders" or "album".
 */
public final class TracksActivity extends ActivityHost {
    /**
     * onCreate sets at most one of playlist, currentFolder and album.
     */
    public Playlist playlist;
    public Folder currentFolder;
    public Album album;
    public String filePath;
    /**
     * Starts empty, so the play button does nothing and the header shows the placeholder until
     * showTracks first builds the adapter.
     */
    public ArrayList<Track> tracks = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracks);
        Gson gson = new Gson();
        String playlistJson = getIntent().getStringExtra("playlist");
        String folderJson = getIntent().getStringExtra("folders");
        String albumJson = getIntent().getStringExtra("album");
        // Only the first present extra is read: with both "playlist" and "album" given, the album
        // is ignored.
        if (playlistJson != null) {
            playlist = gson.fromJson(playlistJson, Playlist.class);
        } else if (folderJson != null) {
            currentFolder = gson.fromJson(folderJson, Folder.class);
        } else if (albumJson != null) {
            album = gson.fromJson(albumJson, Album.class);
        }
        ((CurrentTrackBar) findViewCached(R.id.current_track_bar)).setListeners(new TracksActivityClickListener(this, 2), new TracksActivityClickListener(this, 4), new TracksActivityClickListener(this, 3), null);
        findViewCached(R.id.tracks_play).setOnClickListener(new TracksActivityClickListener(this, 0));
        findViewCached(R.id.tracks_back).setOnClickListener(new TracksActivityClickListener(this, 1));
        // Registration comes before the first load, so a library change during that load still
        // triggers a reload.
        EventBus.getDefault().register(this);
        // The first load reuses the event handler with a null event, which it never reads.
        libraryChanged(null);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A playlist or the library changed: the list loads again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void libraryChanged(RefreshedEvent event) {
        // Each event starts a new background load, and each load posts its own showTracks.
        BackgroundExecutor.execute(() -> {
            refreshTracks();
            return Unit.INSTANCE;
        });
    }

    /** The list marks the playing song. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void trackChanged(CurrentTrackEvent event) {
        RecyclerView.Adapter adapter = ((MyRecyclerView) findViewCached(R.id.tracks_list)).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /** Loads this screen's tracks; call it off the UI thread, the views are set on it. */
    public void refreshTracks() {
        ArrayList<Track> newTracks = new ArrayList<>();
        // Same branch order as onCreate: playlist items come from the playlist item DAO, folder
        // tracks by path, album tracks by id.
        if (playlist != null) {
            newTracks.addAll(AppConfig.getPlaylistItemDao(this).getByPlaylist(playlist.id));
        } else if (currentFolder != null) {
            newTracks.addAll(AppConfig.getFolderTracks(this, currentFolder.path));
        } else if (album != null) {
            newTracks.addAll(AppConfig.getAlbumTracks(this, album.id));
        }
        // newTracks is a fresh list, and only the hand-off to showTracks touches views.
        runOnUiThread(() -> showTracks(newTracks));
    }

    private void showTracks(ArrayList<Track> newTracks) {
        MyRecyclerView list = (MyRecyclerView) findViewCached(R.id.tracks_list);
        // The first load builds the adapter and fast scroller; later loads go to TracksUiUpdater
        // kind 0, and the adapter is kept.
        if (list.getAdapter() == null) {
            // The field takes this list, so the play button and the header image see the loaded
            // tracks.
            tracks = newTracks;
            BaseListAdapter adapter;
            if (album != null) {
                // Album rows are a header at 0, a shuffle row at 1 and the tracks from 2 on; with
                // 8 tracks the list holds 10 items, and sortAlbumTracks relies on those two
                // leading rows.
                ArrayList<ListItem> items = new ArrayList<>();
                items.add(new AlbumHeader(album.title, album.artist, newTracks.size(), album.coverArt));
                items.add(new ShuffleRow(newTracks.size()));
                items.addAll(newTracks);
                adapter = new AlbumTracksAdapter(this, items, newTracks, list, (kotlin.jvm.functions.Function1) new TrackClickHandler(this));
            } else {
                // Other sources get a plain track list; the boolean tells the adapter whether it
                // comes from a playlist.
                adapter = new TracksAdapter(this, newTracks, playlist != null, list, (kotlin.jvm.functions.Function1) new TrackClickHandler(this));
            }
            list.setAdapter(adapter);
            FastScroller.setViews((FastScroller) findViewCached(R.id.tracks_fastscroller), list, null, new TrackScrollUpdater(adapter, this), 2);
        } else {
            new TracksUiUpdater(this, newTracks, 0).run();
        }
        // Header per source: albums hide the holder, playlist 1, playlist 2 and other playlists
        // each get their own updater kind, and folders get a title, art and song count.
        if (album != null) {
            ViewExtensions.beVisibleIf(findViewCached(R.id.tracks_holder), false);
        } else if (playlist != null && playlist.id == 1) {
            new TracksUiUpdater(this, newTracks, 1).run();
        } else if (playlist != null && playlist.id == 2) {
            new TracksHeaderUpdater(this, newTracks, 0).run();
        } else if (playlist != null) {
            new TracksHeaderUpdater(this, newTracks, 2).run();
        } else {
            // Reached only when neither album nor playlist is set.
            setupHeader(this, (ImageView) findViewCached(R.id.album_image), currentFolder.title, (RelativeLayout) findViewCached(R.id.tracks_holder));
            ((com.simplemobiletools.commons.views.MyTextView) findViewCached(R.id.album_meta)).setText(getResources().getQuantityString(R.plurals.songs_plural, newTracks.size(), newTracks.size()));
        }
        // Runs for every source after the branch above.
        new TracksHeaderUpdater(newTracks, this).run();
    }

    /** Sorts the album screen's songs by the sorting and shows them again under its header rows. */
    public void sortAlbumTracks(AlbumTracksAdapter adapter, int sorting) {
        // setSorting is static, so this sorting stays in effect after this call returns.
        Track.setSorting(sorting);
        Collections.sort(adapter.tracks);
        // The two header rows stay; with 8 tracks, items 2–9 are removed and re-added in the new
        // order.
        adapter.listItems.subList(2, adapter.listItems.size()).clear();
        adapter.listItems.addAll(adapter.tracks);
        adapter.notifyDataSetChanged();
    }

    /** The header's title and image; the image is the art of the list's first track. */
    public static void setupHeader(TracksActivity activity, ImageView imageView, String title, RelativeLayout holder) {
        ((com.simplemobiletools.commons.views.MyTextView) activity.findViewCached(R.id.album_title)).setText(title);
        loadHeaderImage(activity, imageView, title, holder);
    }

    public static void loadHeaderImage(TracksActivity activity, ImageView imageView, String title, RelativeLayout holder) {
        List<Track> tracks = activity.tracks;
        // With no tracks Glide gets null and shows the error icon; otherwise it loads the first
        // track's album art.
        Glide.with(activity).load(tracks.isEmpty() ? null : tracks.get(0).getAlbumArt()).placeholder(R.drawable.ic_music_icon).error(R.drawable.ic_music_icon).into(imageView);
    }

    /** The list is empty: the placeholder says so. */
    public void onTracksEmpty() {
        // Only shows the placeholder; nothing here hides it again.
        ViewExtensions.beVisibleIf(findViewCached(R.id.tracks_placeholder), true);
    }

    /** Plays the list from its first track. */
    public void onPrimaryActionClicked() {
        // An empty list does nothing; otherwise the whole list becomes the queue, with
        // PlayTrackTask as saveQueue's callback.
        if (!tracks.isEmpty()) {
            AppConfig.saveQueue(this, tracks, new app.playback.PlayTrackTask(this, tracks));
        }
    }

    public static void onTrackClicked(TracksActivity activity, Track track) {
        new TracksOpenTrackTask(activity, track).invoke();
    }

    /** Opens the track stored at path. */
    public static void openPath(TracksActivity activity, String path, boolean restart) {
        // Loads every track on the caller's thread and hands only the match to the UI thread; the
        // first track with an equal path wins, and no match does nothing.
        for (Track track : AppConfig.loadTracks(activity)) {
            if (path.equals(track.getPath())) {
                activity.runOnUiThread(() -> onTrackClicked(activity, track));
                return;
            }
        }
    }

    /** Turns shuffle on or off and shows the state on the icon, as the adapters bind it. */
    public void toggleShuffle(ImageView imageView) {
        // The new state is the opposite of the stored one and is written back before the icon is
        // styled.
        boolean shuffleEnabled = !AppConfig.getConfig(this).isShuffleEnabled();
        AppConfig.getConfig(this).setShuffleEnabled(shuffleEnabled);
        // On shows the primary color at full opacity, off shows the text color at half; the
        // description names what the next tap would do.
        imageView.setColorFilter(shuffleEnabled ? ContextUtils.getPrimaryColor(this) : AppConfig.getConfig(this).getTextColor(), PorterDuff.Mode.SRC_IN);
        imageView.setAlpha(shuffleEnabled ? 1.0F : 0.5F);
        imageView.setContentDescription(getString(shuffleEnabled ? R.string.disable_shuffle : R.string.enable_shuffle));
    }

    public void shuffleTracks(ImageView imageView) {
        // Only delegates to toggleShuffle; the tracks are not reordered here.
        toggleShuffle(imageView);
    }
}

/*
 * Shows one artist's albums followed by all of their tracks in a single list. onCreate decodes the
 * artist from the intent, starts loading the header art, and on a background thread gathers the
 * albums and each album's tracks. It then builds the adapter and fast scroller back on the UI
 * thread. The screen stays registered with EventBus from onCreate to onDestroy, so a track change
 * redraws the list, and loadAlbumArt puts a given art URI into the header image with Glide.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import models.ListItem;
import app.media.MediaStoreUris;
import app.playback.AppConfig;
import app.tracks.actions.ArtistAlbumsTracksAdapter;
import app.ui.actions.ActivityHost;
import app.ui.actions.AlbumsActivityClickListener;
import helpers.BackgroundExecutor;
import kotlin.Unit;
import models.Album;
import models.Artist;
import models.CurrentTrackEvent;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.views.CurrentTrackBar;
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller;

/**
 * One artist's albums and tracks, opened with the artist's JSON under "artist".
 */
public final class AlbumsActivity extends ActivityHost {
    public Artist artist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_albums);
        ((CurrentTrackBar) findViewCached(R.id.current_track_bar)).setListeners(new AlbumsActivityClickListener(this, 3), new AlbumsActivityClickListener(this, 2), new AlbumsActivityClickListener(this, 1), null);
        findViewCached(R.id.albums_back).setOnClickListener(new AlbumsActivityClickListener(this, 0));
        // Registration happens before the list loads, so track changes posted during the load
        // still arrive; trackChanged copes with the list having no adapter yet.
        EventBus.getDefault().register(this);
        artist = new Gson().fromJson(getIntent().getStringExtra("artist"), Artist.class);
        ((MyTextView) findViewCached(R.id.album_title)).setText(artist.name);
        // The header art URI is the album-art content URI with the artist's albumArtId appended as
        // the last path segment.
        Uri artUri = ContentUris.withAppendedId(MediaStoreUris.ALBUM_ART_URI, artist.albumArtId);
        BackgroundExecutor.execute(new AlbumArtLoader(this, artUri));
        BackgroundExecutor.execute(() -> {
            ArrayList<Album> albums = AppConfig.getArtistAlbums(this, artist);
            ArrayList<Track> tracks = new ArrayList<>();
            // Tracks are collected album by album, in the order getArtistAlbums returns, so each
            // album's tracks stay together.
            for (Album album : albums) {
                tracks.addAll(AppConfig.getAlbumTracks(this, album.id));
            }
            // Rows hold all the albums first and then all the tracks: with 2 albums of 5 and 3
            // tracks, items holds 10 entries, albums at 0–1 and tracks at 2–9.
            ArrayList<ListItem> items = new ArrayList<>(albums);
            items.addAll(tracks);
            // The adapter and views are touched only on the UI thread; the loaded lists reach it
            // as captured locals.
            runOnUiThread(() -> {
                MyRecyclerView list = (MyRecyclerView) findViewCached(R.id.albums_list);
                FastScroller fastScroller = (FastScroller) findViewCached(R.id.albums_fastscroller);
                // The adapter gets both the mixed rows and the track-only list, and row clicks go
                // to AlbumClickHandler.
                ArtistAlbumsTracksAdapter adapter = new ArtistAlbumsTracksAdapter(this, items, tracks, list, fastScroller, (kotlin.jvm.functions.Function1) new AlbumClickHandler(this));
                list.setAdapter(adapter);
                FastScroller.setViews(fastScroller, list, null, new AlbumsScrollUpdater(adapter, this), 2);
            });
            // The Kotlin function that BackgroundExecutor.execute takes must return Unit; the
            // value is not used.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering to, or keeping a
        // reference to, a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The list marks the playing song. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void trackChanged(CurrentTrackEvent event) {
        RecyclerView.Adapter adapter = ((MyRecyclerView) findViewCached(R.id.albums_list)).getAdapter();
        // The adapter stays null until the background load sets it, so an early track change is
        // ignored; after that, the whole list rebinds to move the playing mark.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** The artist's art in the header image. */
    public void loadAlbumArt(Uri uri, RequestOptions options) {
        Glide.with(this).load(uri).apply(options).into((ImageView) findViewCached(R.id.album_image));
    }
}

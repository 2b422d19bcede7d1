package app.ui.actions;

import java.util.function.Predicate;

import app.tracks.actions.AlbumTracksAdapter;
import app.tracks.actions.AlbumsAdapter;
import app.tracks.actions.AlbumsTracksAdapter;
import app.tracks.actions.ArtistsAdapter;
import app.tracks.actions.QueueAdapterHost;
import app.tracks.actions.SearchResultsAdapter;
import app.tracks.actions.TracksAdapter;

import models.Playlist;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.AlbumsActivity;
import musicplayer.audioplayer.mp3player.musicapps.activities.MainActivity;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;
import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity;

/**
 * One predicate shared by twelve owner types. The constructor used fixes kind, and kind decides
 * which type owner is cast to in test. Both fields are final and set only in the constructors, so
 * kind and owner always match and the casts cannot fail.
 */
public final class RecentsFilter implements Predicate {
    public final int kind;
    public final Object owner;

    @Override
    public final boolean test(Object object) {
        // The element must be a Playlist or the cast throws ClassCastException. Cases 0 to 3 read
        // the string through the activity's resources, and cases 4 to 10 read it through the
        // adapter's activity field.
        switch (this.kind) {
        case 0: {
            AlbumsActivity albumsActivity = (AlbumsActivity) this.owner;
            Playlist playlist = (Playlist) object;
            t1.a_2.h(albumsActivity, "this$0");
            t1.a_2.h(playlist, "it");
            // The title is compared with the localized R.string.recents text, so the result
            // depends on the current language's translation, not on a fixed key.
            return t1.a_2.a(playlist.title, albumsActivity.getResources().getString(R.string.recents));
        }
        case 1: {
            MainActivity mainActivity = (MainActivity) this.owner;
            Playlist playlist = (Playlist) object;
            t1.a_2.h(mainActivity, "this$0");
            t1.a_2.h(playlist, "it");
            return t1.a_2.a(playlist.title, mainActivity.getResources().getString(R.string.recents));
        }
        case 2: {
            TrackActivity trackActivity = (TrackActivity) this.owner;
            Playlist playlist = (Playlist) object;
            t1.a_2.h(trackActivity, "this$0");
            t1.a_2.h(playlist, "it");
            return t1.a_2.a(playlist.title, trackActivity.getResources().getString(R.string.recents));
        }
        case 3: {
            TracksActivity tracksActivity = (TracksActivity) this.owner;
            Playlist playlist = (Playlist) object;
            t1.a_2.h(tracksActivity, "this$0");
            t1.a_2.h(playlist, "it");
            return t1.a_2.a(playlist.title, tracksActivity.getResources().getString(R.string.recents));
        }
        case 4: {
            AlbumsAdapter albumsAdapter = (AlbumsAdapter) this.owner;
            Playlist playlist = (Playlist) object;
            t1.a_2.h(albumsAdapter, "this$0");
            t1.a_2.h(playlist, "it");
            return t1.a_2.a(playlist.title, albumsAdapter.activity.getString(R.string.recents));
        }
        case 5: {
            AlbumsTracksAdapter albumsTracksAdapter = (AlbumsTracksAdapter) this.owner;
            Playlist playlist = (Playlist) object;
            t1.a_2.h(albumsTracksAdapter, "this$0");
            t1.a_2.h(playlist, "it");
            return t1.a_2.a(playlist.title, albumsTracksAdapter.activity.getString(R.string.recents));
        }
        case 6: {
            ArtistsAdapter artistsAdapter = (ArtistsAdapter) this.owner;
            Playlist playlist = (Playlist) object;
            t1.a_2.h(artistsAdapter, "this$0");
            t1.a_2.h(playlist, "it");
            return t1.a_2.a(playlist.title, artistsAdapter.activity.getString(R.string.recents));
        }
        case 7: {
            SearchResultsAdapter searchResultsAdapter = (SearchResultsAdapter) this.owner;
            Playlist playlist = (Playlist) object;
            t1.a_2.h(searchResultsAdapter, "this$0");
            t1.a_2.h(playlist, "it");
            return t1.a_2.a(playlist.title, searchResultsAdapter.activity.getString(R.string.recents));
        }
        case 8: {
            QueueAdapterHost queueAdapterHost = (QueueAdapterHost) this.owner;
            Playlist playlist = (Playlist) object;
            t1.a_2.h(queueAdapterHost, "this$0");
            t1.a_2.h(playlist, "it");
            return t1.a_2.a(playlist.title, queueAdapterHost.activity.getString(R.string.recents));
        }
        case 9: {
            TracksAdapter tracksAdapter = (TracksAdapter) this.owner;
            Playlist playlist = (Playlist) object;
            t1.a_2.h(tracksAdapter, "this$0");
            t1.a_2.h(playlist, "it");
            return t1.a_2.a(playlist.title, tracksAdapter.activity.getString(R.string.recents));
        }
        case 10: {
            AlbumTracksAdapter albumTracksAdapter = (AlbumTracksAdapter) this.owner;
            Playlist playlist = (Playlist) object;
            t1.a_2.h(albumTracksAdapter, "this$0");
            t1.a_2.h(playlist, "it");
            return t1.a_2.a(playlist.title, albumTracksAdapter.activity.getString(R.string.recents));
        }
        }
        // Reached only for kind 11, which only the SelectionActivity constructor sets.
        SelectionActivity selectionActivity = (SelectionActivity) this.owner;
        Playlist playlist = (Playlist) object;
        t1.a_2.h(selectionActivity, "this$0");
        t1.a_2.h(playlist, "it");
        return t1.a_2.a(playlist.title, selectionActivity.getResources().getString(R.string.recents));
    }

    /**
     * Kind values are not assigned in numeric order here. When adding an owner type, give it an
     * unused kind and a matching case in test.
     */
    public RecentsFilter(QueueAdapterHost owner) {
        kind = 8;
        this.owner = owner;
    }

    public RecentsFilter(TracksAdapter owner) {
        kind = 9;
        this.owner = owner;
    }

    public RecentsFilter(AlbumTracksAdapter owner) {
        kind = 10;
        this.owner = owner;
    }

    public RecentsFilter(SearchResultsAdapter owner) {
        kind = 7;
        this.owner = owner;
    }

    public RecentsFilter(AlbumsAdapter owner) {
        kind = 4;
        this.owner = owner;
    }

    public RecentsFilter(AlbumsTracksAdapter owner) {
        kind = 5;
        this.owner = owner;
    }

    public RecentsFilter(ArtistsAdapter owner) {
        kind = 6;
        this.owner = owner;
    }

    public RecentsFilter(AlbumsActivity owner) {
        kind = 0;
        this.owner = owner;
    }

    public RecentsFilter(MainActivity owner) {
        kind = 1;
        this.owner = owner;
    }

    public RecentsFilter(TrackActivity owner) {
        kind = 2;
        this.owner = owner;
    }

    public RecentsFilter(TracksActivity owner) {
        kind = 3;
        this.owner = owner;
    }

    /**
     * Kind 11 has no case label and runs the code after the switch.
     */
    public RecentsFilter(SelectionActivity owner) {
        kind = 11;
        this.owner = owner;
    }
}

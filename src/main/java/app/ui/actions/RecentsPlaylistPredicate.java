/*
 * Tests whether a Playlist's title equals the R.string.recents text in the current language,
 * packaged as a java.util.function.Predicate so code working on playlists can take it. The owner
 * passed to the constructor only supplies a Context for the string lookup. Each constructor stores
 * the owner with a kind number, and test switches on that number, casts the owner back, checks
 * both arguments for null and compares with Intrinsics.areEqual. For the same title and language
 * every kind gives the same answer; kinds differ only in whether the string comes from the owner
 * itself or from its activity field.
 */
package app.ui.actions;

import java.util.function.Predicate;

import app.tracks.actions.AlbumTracksAdapter;
import app.tracks.actions.AlbumsAdapter;
import app.tracks.actions.ArtistAlbumsTracksAdapter;
import app.tracks.actions.ArtistsAdapter;
import app.tracks.actions.QueueAdapterHost;
import app.tracks.actions.SearchResultsAdapter;
import app.tracks.actions.TracksAdapter;

import kotlin.jvm.internal.Intrinsics;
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
public final class RecentsPlaylistPredicate implements Predicate {
    /**
     * Only the constructors set this, always to a value from 0 to 11, so test's switch together
     * with the code after it covers every kind that can occur.
     */
    public final int kind;
    /**
     * Typed Object so one field can hold any of the twelve owner types, and test casts it back
     * according to kind.
     */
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
            // checkNotNullParameter throws before the comparison when the owner or the element is
            // null. The names this$0 and it only label that error.
            Intrinsics.checkNotNullParameter(albumsActivity, "this$0");
            // The string is fetched again on every call, so filtering n playlists makes n lookups.
            // areEqual is null-aware and getString never returns null, so a null title gives
            // false.
            Intrinsics.checkNotNullParameter(playlist, "it");
            // The title is compared with the localized R.string.recents text, so the result
            // depends on the current language's translation, not on a fixed key.
            return Intrinsics.areEqual(playlist.title, albumsActivity.getResources().getString(R.string.recents));
        }
        case 1: {
            // Cases 1 to 3 differ from case 0 only in the activity type that the owner is cast to.
            MainActivity mainActivity = (MainActivity) this.owner;
            Playlist playlist = (Playlist) object;
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            Intrinsics.checkNotNullParameter(playlist, "it");
            return Intrinsics.areEqual(playlist.title, mainActivity.getResources().getString(R.string.recents));
        }
        case 2: {
            TrackActivity trackActivity = (TrackActivity) this.owner;
            Playlist playlist = (Playlist) object;
            Intrinsics.checkNotNullParameter(trackActivity, "this$0");
            Intrinsics.checkNotNullParameter(playlist, "it");
            // A title equal to the recents text returns true. One that differs only in letter case
            // or by a trailing space returns false, because the comparison is String.equals.
            return Intrinsics.areEqual(playlist.title, trackActivity.getResources().getString(R.string.recents));
        }
        case 3: {
            TracksActivity tracksActivity = (TracksActivity) this.owner;
            Playlist playlist = (Playlist) object;
            Intrinsics.checkNotNullParameter(tracksActivity, "this$0");
            Intrinsics.checkNotNullParameter(playlist, "it");
            return Intrinsics.areEqual(playlist.title, tracksActivity.getResources().getString(R.string.recents));
        }
        // From here to case 10 the owner is an adapter whose activity field supplies the Context,
        // and if that field is null, getString throws NullPointerException.
        case 4: {
            AlbumsAdapter albumsAdapter = (AlbumsAdapter) this.owner;
            Playlist playlist = (Playlist) object;
            Intrinsics.checkNotNullParameter(albumsAdapter, "this$0");
            Intrinsics.checkNotNullParameter(playlist, "it");
            // Context.getString returns the same text as getResources().getString, so adapter and
            // activity owners agree for the same language.
            return Intrinsics.areEqual(playlist.title, albumsAdapter.activity.getString(R.string.recents));
        }
        case 5: {
            ArtistAlbumsTracksAdapter albumsTracksAdapter = (ArtistAlbumsTracksAdapter) this.owner;
            Playlist playlist = (Playlist) object;
            Intrinsics.checkNotNullParameter(albumsTracksAdapter, "this$0");
            Intrinsics.checkNotNullParameter(playlist, "it");
            return Intrinsics.areEqual(playlist.title, albumsTracksAdapter.activity.getString(R.string.recents));
        }
        case 6: {
            ArtistsAdapter artistsAdapter = (ArtistsAdapter) this.owner;
            Playlist playlist = (Playlist) object;
            Intrinsics.checkNotNullParameter(artistsAdapter, "this$0");
            Intrinsics.checkNotNullParameter(playlist, "it");
            return Intrinsics.areEqual(playlist.title, artistsAdapter.activity.getString(R.string.recents));
        }
        case 7: {
            SearchResultsAdapter searchResultsAdapter = (SearchResultsAdapter) this.owner;
            Playlist playlist = (Playlist) object;
            Intrinsics.checkNotNullParameter(searchResultsAdapter, "this$0");
            Intrinsics.checkNotNullParameter(playlist, "it");
            return Intrinsics.areEqual(playlist.title, searchResultsAdapter.activity.getString(R.string.recents));
        }
        case 8: {
            // QueueAdapterHost is read the same way as the adapters, through its activity field.
            QueueAdapterHost queueAdapterHost = (QueueAdapterHost) this.owner;
            Playlist playlist = (Playlist) object;
            Intrinsics.checkNotNullParameter(queueAdapterHost, "this$0");
            Intrinsics.checkNotNullParameter(playlist, "it");
            return Intrinsics.areEqual(playlist.title, queueAdapterHost.activity.getString(R.string.recents));
        }
        case 9: {
            TracksAdapter tracksAdapter = (TracksAdapter) this.owner;
            Playlist playlist = (Playlist) object;
            Intrinsics.checkNotNullParameter(tracksAdapter, "this$0");
            Intrinsics.checkNotNullParameter(playlist, "it");
            return Intrinsics.areEqual(playlist.title, tracksAdapter.activity.getString(R.string.recents));
        }
        case 10: {
            AlbumTracksAdapter albumTracksAdapter = (AlbumTracksAdapter) this.owner;
            Playlist playlist = (Playlist) object;
            Intrinsics.checkNotNullParameter(albumTracksAdapter, "this$0");
            Intrinsics.checkNotNullParameter(playlist, "it");
            return Intrinsics.areEqual(playlist.title, albumTracksAdapter.activity.getString(R.string.recents));
        }
        }
        // Reached only for kind 11, which only the SelectionActivity constructor sets.
        SelectionActivity selectionActivity = (SelectionActivity) this.owner;
        Playlist playlist = (Playlist) object;
        Intrinsics.checkNotNullParameter(selectionActivity, "this$0");
        Intrinsics.checkNotNullParameter(playlist, "it");
        // Like cases 0 to 3, SelectionActivity reads the string through getResources.
        return Intrinsics.areEqual(playlist.title, selectionActivity.getResources().getString(R.string.recents));
    }

    /**
     * Kind values are not assigned in numeric order here. When adding an owner type, give it an
     * unused kind and a matching case in test.
     */
    public RecentsPlaylistPredicate(QueueAdapterHost owner) {
        // Any owner, including null, is accepted here, and a null owner only fails later, in test.
        kind = 8;
        this.owner = owner;
    }

    public RecentsPlaylistPredicate(TracksAdapter owner) {
        kind = 9;
        this.owner = owner;
    }

    public RecentsPlaylistPredicate(AlbumTracksAdapter owner) {
        kind = 10;
        this.owner = owner;
    }

    public RecentsPlaylistPredicate(SearchResultsAdapter owner) {
        kind = 7;
        this.owner = owner;
    }

    /**
     * Adapter owners take kinds 4 to 10, and activity owners take 0 to 3 and 11.
     */
    public RecentsPlaylistPredicate(AlbumsAdapter owner) {
        kind = 4;
        this.owner = owner;
    }

    public RecentsPlaylistPredicate(ArtistAlbumsTracksAdapter owner) {
        kind = 5;
        this.owner = owner;
    }

    public RecentsPlaylistPredicate(ArtistsAdapter owner) {
        kind = 6;
        this.owner = owner;
    }

    /**
     * Kinds 0 to 3 read the string through the activity's own resources.
     */
    public RecentsPlaylistPredicate(AlbumsActivity owner) {
        kind = 0;
        this.owner = owner;
    }

    public RecentsPlaylistPredicate(MainActivity owner) {
        kind = 1;
        this.owner = owner;
    }

    public RecentsPlaylistPredicate(TrackActivity owner) {
        kind = 2;
        this.owner = owner;
    }

    public RecentsPlaylistPredicate(TracksActivity owner) {
        kind = 3;
        this.owner = owner;
    }

    /**
     * Kind 11 has no case label and runs the code after the switch.
     */
    public RecentsPlaylistPredicate(SelectionActivity owner) {
        kind = 11;
        this.owner = owner;
    }
}

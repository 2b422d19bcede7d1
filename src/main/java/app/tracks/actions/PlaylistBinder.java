/*
 * Binds one playlist's data into a list row and is run as a two-argument Kotlin function that
 * takes the row view and its position. It shows or hides the row's options button according to the
 * adapter's compact flag, marks the row selected when the playlist id is in the adapter's selected
 * keys, and attaches the options click listener. It then fills in the plural track count and picks
 * the icon and title. "Favorites" and "Recently Played" get their own icons and localized titles,
 * while every other playlist gets the music icon and its own title, highlighted when the adapter
 * holds search text.
 */
package app.tracks.actions;

import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;

import extensions.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import models.Playlist;
import musicplayer.audioplayer.mp3player.musicapps.R;

/**
 * Each instance captures one adapter and one playlist, so a new binder is needed for each row that
 * is bound.
 */
public final class PlaylistBinder extends Lambda implements Function2 {
    public final PlaylistsAdapter adapter;
    public final Playlist playlist;

    /**
     * The value 2 passed to Lambda is the arity that Kotlin reports for this Function2.
     */
    public PlaylistBinder(PlaylistsAdapter adapter, Playlist playlist) {
        super(2);
        this.adapter = adapter;
        this.playlist = playlist;
    }

    @Override
    public Object invoke(Object view, Object position) {
        View itemView = (View) view;
        PlaylistsAdapter adapter = this.adapter;
        Playlist playlist = this.playlist;
        // The options button is shown only in compact mode and removed from layout otherwise.
        if (adapter.isCompact) {
            ((ImageView) itemView.findViewById(R.id.idMoreAboutSongsPlaylistSongs)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) itemView.findViewById(R.id.idMoreAboutSongsPlaylistSongs)).setVisibility(View.GONE);
        }
        new Handler();
        ConstraintLayout playlistFrame = (ConstraintLayout) itemView.findViewById(R.id.playlist_frame);
        // findViewById returns null when the inflated row layout has no such view, so selection
        // marking is skipped for such layouts.
        if (playlistFrame != null) {
            // Selection is keyed by playlist id, so a row stays marked after rebinding as long as
            // its id stays in selectedKeys.
            playlistFrame.setSelected(adapter.selectedKeys.contains(playlist.id));
        }
        ((ImageView) itemView.findViewById(R.id.idMoreAboutSongsPlaylistSongs))
                .setOnClickListener(new PlaylistOptionsClickListener(adapter, playlist, 0));
        Resources resources = itemView.getResources();
        int trackCount = playlist.trackCount;
        // The plural form is chosen from `trackCount`, which is also the format argument, e.g. 1
        // gives the singular text and 3 the plural.
        String tracksCountText = resources.getQuantityString(R.plurals.songs_plural, trackCount, Integer.valueOf(trackCount));
        ((TextView) itemView.findViewById(R.id.playlist_tracks)).setText(tracksCountText);
        ((TextView) itemView.findViewById(R.id.playlist_tracks)).setTextColor(adapter.textColor);
        String name = playlist.title;
        // Calling equals on the literal keeps a null title from throwing; a null title falls
        // through to the user-playlist branch.
        if ("Favorites".equals(name)) {
            Glide.with(adapter.activity)
                    .load(adapter.favoriteIcon)
                    .into((ImageView) itemView.findViewById(R.id.idPlaylistImage));
            ((TextView) itemView.findViewById(R.id.playlist_title)).setText(itemView.getResources().getString(R.string.favourites));
            ((TextView) itemView.findViewById(R.id.playlist_title)).setTextColor(adapter.textColor);
        } else if ("Recently Played".equals(name)) {
            Glide.with(adapter.activity)
                    .load(adapter.recentIcon)
                    .into((ImageView) itemView.findViewById(R.id.idPlaylistImage));

            ((TextView) itemView.findViewById(R.id.playlist_title)).setText(itemView.getResources()
                    .getString(R.string.recents));
            ((TextView) itemView.findViewById(R.id.playlist_title)).setTextColor(adapter.textColor);
        } else {
            // An empty highlightText gives the plain title. Any other text is passed to
            // StringUtils.highlight with the adapter's highlight color.
            Glide.with(adapter.activity)
                    .load(adapter.musicIcon)
                    .into((ImageView) itemView.findViewById(R.id.idPlaylistImage));
            ((TextView) itemView.findViewById(R.id.playlist_title)).setText(!(adapter.highlightText.length() == 0) ?
                    StringUtils.highlight(
                            playlist.title,
                            adapter.highlightText,
                            adapter.highlightColor,
                            false, false, 12) : playlist.title);
            ((TextView) itemView.findViewById(R.id.playlist_title)).setTextColor(adapter.textColor);

        }
        // A user playlist's title is set once more, with search highlighting applied
        if (!"Favorites".equals(name) && !"Recently Played".equals(name)) {
        ((TextView) itemView.findViewById(R.id.playlist_title))
                .setText((adapter.highlightText.length() == 0) ?
                        playlist.title :
                        StringUtils.highlight(playlist.title,
                                adapter.highlightText,
                                adapter.highlightColor,
                                false,
                                false,
                                12));
        }
        ((TextView) itemView.findViewById(R.id.playlist_title)).setTextColor(adapter.textColor);
        // Function2 must return an object, so the Kotlin Unit singleton stands in for "no result".
        return Unit.INSTANCE;
    }
}

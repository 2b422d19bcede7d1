package app.playback;

import android.content.Context;
import android.database.Cursor;

import app.util.CursorUtils;
import models.Artist2;

/**
 * For each cursor row, firstId is set to that row's id only while it is still 0. The row's
 * countTracks result is added to holder.count.
 */
public final class ArtistAlbumCounter extends x9.j_2 implements w9.l_2 {

    public final Artist2 artist;

    public final Context context;

    public ArtistAlbumCounter(Artist2 artist, Context context) {
        super(1);
        this.artist = artist;
        this.context = context;
    }

    @Override
    public final Object i(Object obj) {
        Cursor cursor = (Cursor) obj;
        t1.a_2.h(cursor, "cursor");
        long id = CursorUtils.getLong(cursor, "_id");
        Artist2 artist = this.artist;
        if (artist.albumArtId == 0L) {
            artist.albumArtId = id;
        }
        artist.trackCount = AppConfig.countTracks(this.context, id) + artist.trackCount;
        return n9.k_2.a;
    }
}

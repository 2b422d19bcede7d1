/*
 * Callback run once per cursor row to fill in an Artist. It reads the row's _id and keeps it as
 * albumArtId while that field is still 0. It then adds the AppConfig.countTracks result for that
 * id onto trackCount. Over several rows, the first nonzero id stays and the counts add up.
 */
package app.playback;

import android.content.Context;
import android.database.Cursor;

import app.util.CursorUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.Artist;

/**
 * For each cursor row, firstId is set to that row's id only while it is still 0. The row's
 * countTracks result is added to holder.count.
 */
public final class ArtistAlbumCounter extends Lambda implements Function1 {

    public final Artist artist;

    public final Context context;

    public ArtistAlbumCounter(Artist artist, Context context) {
        super(1);
        this.artist = artist;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Cursor cursor = (Cursor) obj;
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        long id = CursorUtils.getLong(cursor, "_id");
        Artist artist = this.artist;
        // Example: rows with ids 7 then 9 leave albumArtId at 7, because the second row finds it
        // already nonzero.
        if (artist.albumArtId == 0L) {
            artist.albumArtId = id;
        }
        // Nothing here resets trackCount, so it keeps growing across calls on top of whatever
        // value it started with.
        artist.trackCount = AppConfig.countTracks(this.context, id) + artist.trackCount;
        return Unit.INSTANCE;
    }
}

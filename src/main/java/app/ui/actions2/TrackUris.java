package app.ui.actions2;

import android.content.ContentUris;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import models.Track;

public final class TrackUris {
    /**
     * Appends the track's album id to the base uri, so album id 42 gives base/42.
     */
    public static Uri buildTrackUri(Track track, Uri uri, String message) {
        Uri uri2 = ContentUris.withAppendedId(uri, track.getAlbumId());
        Intrinsics.checkNotNullExpressionValue(uri2, message);
        return uri2;
    }
}

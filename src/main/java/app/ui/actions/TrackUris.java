package app.ui.actions;

import android.content.ContentUris;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import models.Track;

public final class TrackUris {
    /**
     * Appends the track's album id to the base uri, so album id 42 gives base/42.
     */
    public static Uri buildAlbumUri(Track track, Uri baseUri, String message) {
        Uri albumUri = ContentUris.withAppendedId(baseUri, track.getAlbumId());
        Intrinsics.checkNotNullExpressionValue(albumUri, message);
        return albumUri;
    }
}

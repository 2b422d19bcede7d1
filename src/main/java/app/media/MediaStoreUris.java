package app.media;

import android.net.Uri;

/**
 * MediaStore content URIs.
 */
public final class MediaStoreUris {
	
	/** Base URI for album artwork. */
    public static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

    static {
        Uri.parse("content://media/external/audio/cover.jpg");
    }
}

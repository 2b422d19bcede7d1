// Stand-in for Android's media store (the content provider of the "media" authority), which Robolectric does not have.
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Audio files in one SQLite table whose columns are the MediaStore.Audio.Media column names;
 * albums and artists are views grouped from it, as the media store derives them. Queries run the
 * caller's projection, selection, arguments and sort order as SQL. Inserts and deletes go to the
 * audio table.
 */
public class MediaStoreProvider extends ContentProvider {
    public static final String AUTHORITY = "media";

    private static final int AUDIO = 1;
    private static final int AUDIO_ID = 2;
    private static final int ALBUMS = 3;
    private static final int ARTISTS = 4;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "*/audio/media", AUDIO);
        MATCHER.addURI(AUTHORITY, "*/audio/media/#", AUDIO_ID);
        MATCHER.addURI(AUTHORITY, "*/audio/albums", ALBUMS);
        MATCHER.addURI(AUTHORITY, "*/audio/artists", ARTISTS);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new Helper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table;
        switch (MATCHER.match(uri)) {
            case AUDIO:
                table = "audio";
                break;
            case AUDIO_ID:
                table = "audio";
                selection = withId(selection);
                selectionArgs = withId(selectionArgs, uri);
                break;
            case ALBUMS:
                table = "albums";
                break;
            case ARTISTS:
                table = "artists";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return helper.getReadableDatabase().query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (MATCHER.match(uri) != AUDIO) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        long id = helper.getWritableDatabase().insertOrThrow("audio", null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        switch (MATCHER.match(uri)) {
            case AUDIO:
                break;
            case AUDIO_ID:
                selection = withId(selection);
                selectionArgs = withId(selectionArgs, uri);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return helper.getWritableDatabase().delete("audio", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Every update is refused, unlike the media store, which applies the values to the
        // matching rows and returns how many changed.
        throw new UnsupportedOperationException("update " + uri);
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI, where the media store answers with the MIME type of the item
        // or the directory.
        return null;
    }

    private static String withId(String selection) {
        return selection == null ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    private static String[] withId(String[] selectionArgs, Uri uri) {
        int count = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[count + 1];
        args[0] = String.valueOf(ContentUris.parseId(uri));
        for (int i = 0; i < count; i++) {
            args[i + 1] = selectionArgs[i];
        }
        return args;
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            // A null name makes SQLiteOpenHelper keep the database in memory, so the rows last
            // only as long as the process, unlike the device's media store.
            super(context, null, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT NOT NULL, title TEXT,"
                    + " artist TEXT, artist_id INTEGER, album TEXT, album_id INTEGER, duration INTEGER, track INTEGER,"
                    + " year INTEGER, bucket_display_name TEXT)");
            db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, artist_id,"
                    + " MIN(year) AS minyear, MAX(year) AS maxyear, COUNT(*) AS numsongs FROM audio GROUP BY album_id");
            db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, COUNT(DISTINCT album_id) AS number_of_albums,"
                    + " COUNT(*) AS number_of_tracks FROM audio GROUP BY artist_id");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

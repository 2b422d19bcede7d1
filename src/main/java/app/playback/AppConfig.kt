package app.playback

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.databases.SongsDatabase

/**
 * The app's settings, kept in its preferences, and the helpers the screens reach through it.
 */
class AppConfig(val context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)

    // Start: the storage permission requests the splash counts.
    fun getPermissionCount() = prefs.getInt("app_permission_count", 0)

    fun isDontAskSet() = prefs.getBoolean("show_dont_ask_permission", false)

    // Colours
    var textColor: Int
        get() = prefs.getInt("text_color", ContextCompat.getColor(context, R.color.default_text_color))
        set(value) = prefs.edit().putInt("text_color", value).apply()

    var primaryColor: Int
        get() = prefs.getInt("primary_color", ContextCompat.getColor(context, R.color.color_primary))
        set(value) = prefs.edit().putInt("primary_color", value).apply()

    // Sorting: each value is a sort flag, with 1024 for descending.
    var trackSorting: Int
        get() = prefs.getInt("track_sorting", 1)
        set(value) = prefs.edit().putInt("track_sorting", value).apply()

    var playlistSorting: Int
        get() = prefs.getInt("playlist_sorting", 1)
        set(value) = prefs.edit().putInt("playlist_sorting", value).apply()

    var albumSorting: Int
        get() = prefs.getInt("album_sorting", 1)
        set(value) = prefs.edit().putInt("album_sorting", value).apply()

    var artistSorting: Int
        get() = prefs.getInt("artist_sorting", 1)
        set(value) = prefs.edit().putInt("artist_sorting", value).apply()

    companion object {
        const val PREFS_KEY = "Prefs"

        @JvmStatic
        fun getConfig(context: Context) = AppConfig(context.applicationContext ?: context)

        @JvmStatic
        fun getPreferenceBundle(context: Context) = getConfig(context)

        // Database
        @JvmStatic
        @Synchronized
        fun getDatabase(context: Context): SongsDatabase {
            if (SongsDatabase.instance == null) {
                SongsDatabase.instance = Room.databaseBuilder(context.applicationContext ?: context, SongsDatabase::class.java, "songs_database")
                    .addCallback(DefaultPlaylists)
                    .build()
            }
            return SongsDatabase.instance!!
        }

        @JvmStatic
        fun getTracksDao(context: Context) = getDatabase(context).songDao()

        @JvmStatic
        fun getPlaylistsDao(context: Context) = getDatabase(context).playlistDao()

        @JvmStatic
        fun queueDao(context: Context) = getDatabase(context).genreDao()

        @JvmStatic
        fun getArtistsDao(context: Context) = getDatabase(context).artistDao()

        /**
         * The built-in playlists, made with the database: Favorites (id 1) and Recently Played
         * (id 2), under the names the playlist rows match.
         */
        private object DefaultPlaylists : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL("INSERT INTO playlists (id, title) VALUES (?, ?)", arrayOf<Any>(1, "Favorites"))
                db.execSQL("INSERT INTO playlists (id, title) VALUES (?, ?)", arrayOf<Any>(2, "Recently Played"))
            }
        }

        // Media store
    }
}

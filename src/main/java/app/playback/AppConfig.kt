/*
 * Wraps the app's private SharedPreferences file in typed getters and setters. Each reads its key
 * with a default on every access and writes with apply(), so the object caches nothing. The
 * companion object holds the static helpers: the single Room database and its DAOs, starting
 * MusicService, saving the playing queue, and reading songs, albums, artists and folders from the
 * media store. Song lists from the media store pass through withLibraryIds, which gives each track
 * the id of its row in playlist 0. Screens reach this through getConfig or the static methods.
 */
package app.playback

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.databases.SongsDatabase
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.provider.MediaStore
import app.media.MediaStoreUris
import app.media.SongCursorMapper
import app.ui.queryCursor
import app.util.CursorUtils
import helpers.BackgroundExecutor
import java.io.File
import models.Album
import models.Artist
import models.Folder
import models.Playlist
import models.Track
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService
import musicplayer.audioplayer.mp3player.musicapps.helpers.RepeatMode

/**
 * The app's settings, kept in its preferences, and the helpers the screens reach through it.
 */
class AppConfig(val context: Context) {
    /**
     * Every getConfig call builds a new AppConfig. All of them open the same named file, so a
     * value set through one is seen by the others.
     */
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)

    // Start: the storage permission requests the splash counts.
    fun getPermissionCount() = prefs.getInt("app_permission_count", 0)

    fun isDontAskSet() = prefs.getBoolean("show_dont_ask_permission", false)

    // Colours
    var textColor: Int
        get() = prefs.getInt("text_color", ContextCompat.getColor(context, R.color.default_text_color))
        set(value) = prefs.edit().putInt("text_color", value).apply()

    /**
     * BaseListAdapter uses this as its highlight colour.
     */
    var primaryColor: Int
        get() = prefs.getInt("primary_color", ContextCompat.getColor(context, R.color.color_primary))
        set(value) = prefs.edit().putInt("primary_color", value).apply()

    var accentColor: Int
        get() = prefs.getInt("accent_color", ContextCompat.getColor(context, R.color.color_accent))
        set(value) = prefs.edit().putInt("accent_color", value).apply()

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

    // Playback: where the current track stood, in ms.
    var position: Long
        get() = prefs.getLong("position", 0L)
        set(value) = prefs.edit().putLong("position", value).apply()
    // Player screens: shuffle and repeat
    fun isShuffleEnabled() = prefs.getBoolean("shuffle", false)

    fun setShuffleEnabled(shuffle: Boolean) = prefs.edit().putBoolean("shuffle", shuffle).apply()

    /**
     * The mode is stored as its enum ordinal, so the stored number depends on the order of
     * RepeatMode's constants. An ordinal past the last constant throws
     * ArrayIndexOutOfBoundsException.
     */
    fun getRepeatMode() = RepeatMode.values()[prefs.getInt("repeat_mode", RepeatMode.REPEAT_OFF.ordinal)]

    fun setRepeatMode(mode: RepeatMode) = prefs.edit().putInt("repeat_mode", mode.ordinal).apply()

    // Main screen: the stop button leaves playback stopped.
    fun setPlaybackStopped(stopped: Boolean) = prefs.edit().putBoolean("playback_stopped", stopped).apply()

    fun isPlaybackStopped() = prefs.getBoolean("playback_stopped", false)

    // Equalizer: the chosen preset, -1 for the custom setting (ClickHandler kind 6)
    var equalizerPreset: Int
        get() = prefs.getInt("equalizer_preset", -1)
        set(value) = prefs.edit().putInt("equalizer_preset", value).apply()

    // Equalizer: the custom band levels (Gson JSON)
    val savedBands: String?
        get() = prefs.getString("EQUALIZER_BANDS", null)

    // Playback speed: the chosen speed and the speed sheet's seek bar progress, -1 until one is stored
    fun speed() = prefs.getFloat("PLAYBACK_SPEED", 1f)

    fun speedProgress() = prefs.getInt("PLAYBACK_SPEED_PROGRESS", -1)

    // Settings: show filename (1 never, 2 when the title is not available, 3 always) and the swapped prev/next buttons
    fun getShowFilename() = prefs.getInt("show_filename", 2)

    fun getSwapPrevNext() = prefs.getBoolean("swap_prev_next", false)

    // Rating sheet: rated, dismissed, and the main screen starts counted since it was last offered
    var isRateDone: Boolean
        get() = prefs.getBoolean("rate_done", false)
        set(value) = prefs.edit().putBoolean("rate_done", value).apply()

    var isRateDismissed: Boolean
        get() = prefs.getBoolean("rate_dismissed", false)
        set(value) = prefs.edit().putBoolean("rate_dismissed", value).apply()

    var rateShownCount: Int
        get() = prefs.getInt("rate_shown_count", 0)
        set(value) = prefs.edit().putInt("rate_shown_count", value).apply()

    // Sleep timer: its length in seconds (0 for none) and when it ends, in ms
    var sleepTimerSeconds: Int
        get() = prefs.getInt("sleep_timer_seconds", 0)
        set(value) = prefs.edit().putInt("sleep_timer_seconds", value).apply()

    var sleepTimerEndTime: Long
        get() = prefs.getLong("sleep_timer_end_time", 0L)
        set(value) = prefs.edit().putLong("sleep_timer_end_time", value).apply()

    // Home-screen widget: the colours the configuration screen saves, and the first configured widget
    fun getWidgetBgColor() = prefs.getInt("widget_bg_color", Color.BLACK)

    fun getWidgetTextColor() = prefs.getInt("widget_text_color", Color.WHITE)

    fun getWidgetIdToMeasure() = prefs.getInt("widget_id_to_measure", 0)

    companion object {
        // The name of the preferences file; a different name would start from empty settings.
        const val PREFS_KEY = "Prefs"

        @JvmStatic
        fun getConfig(context: Context) = AppConfig(context.applicationContext ?: context)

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
        fun getPlaylistItemDao(context: Context) = getDatabase(context).playlistItemDao()

        @JvmStatic
        fun getPlaylistsDao(context: Context) = getDatabase(context).playlistDao()

        /** Deletes the playlists with their rows (the playlists tab's delete). */
        @JvmStatic
        fun removePlaylists(context: Context, playlists: List<Playlist>) {
            val db = getDatabase(context).openHelper.writableDatabase
            playlists.forEach {
                getPlaylistItemDao(context).deleteByPlaylist(it.id)
                db.execSQL("DELETE FROM playlists WHERE id = ?", arrayOf<Any>(it.id))
            }
        }

        @JvmStatic
        fun queueDao(context: Context) = getDatabase(context).queueDao()

        @JvmStatic
        fun getAlbumDao(context: Context) = getDatabase(context).albumDao()

        /**
         * The built-in playlists, made with the database: Favorites (id 1) and Recently Played
         * (id 2), under the names the playlist rows match.
         */
        private object DefaultPlaylists : RoomDatabase.Callback() {
            // Room calls this only when the database file is first created, so both rows exist
            // before any DAO reads. Playlist 0, which withLibraryIds uses for library rows, gets
            // no row in playlists.
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL("INSERT INTO playlists (id, title) VALUES (?, ?)", arrayOf<Any>(1, "Favorites"))
                db.execSQL("INSERT INTO playlists (id, title) VALUES (?, ?)", arrayOf<Any>(2, "Recently Played"))
            }
        }

        // Playback
        /** Starts the playback service with this action. */
        @JvmStatic
        fun sendIntent(context: Context, action: String) {
            // The intent names MusicService by class. startService creates the service if it is
            // not running, then delivers the action.
            val intent = Intent(context.applicationContext ?: context, MusicService::class.java)
            intent.action = action
            context.startService(intent)
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun isServiceRunning(context: Context, service: Class<*>): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Matches by class name, and Int.MAX_VALUE asks for the whole list of running
            // services.
            return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == service.name }
        }

        /**
         * These tracks become the playing queue, as copies (the lists stamp ids and playlists on
         * their own Track objects), and replace the saved queue off the main thread; onDone runs there.
         */
        @JvmStatic
        fun saveQueue(context: Context, tracks: List<Track>, onDone: Function0<*>) {
            val queue = tracks.map { it.copy() }
            // The in-memory queue is replaced at once on the caller's thread; the database follows
            // in the background.
            MusicService.queue.clear()
            MusicService.queue.addAll(queue)
            BackgroundExecutor.execute {
                // Clearing first makes the saved rows match the new queue instead of adding to the
                // old ones.
                queueDao(context).deleteAll()
                SaveQueueTask(queue, context, { onDone() }).invoke()
            }
        }

        // Media store
        private fun trackColumns(): Array<String> {
            val columns = arrayListOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.TRACK,
                MediaStore.Audio.Media.ALBUM_ID
            )
            if (BackgroundExecutor.isQPlus())
                columns.add(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
            return columns.toTypedArray()
        }

        private val albumColumns = arrayOf(
            MediaStore.Audio.Albums._ID,
            MediaStore.Audio.Albums.ALBUM,
            MediaStore.Audio.Albums.ARTIST,
            MediaStore.Audio.Albums.FIRST_YEAR
        )

        /** Every song of the media store, in the store's order, keyed for the track sorting. */
        @JvmStatic
        fun loadTracks(context: Context): ArrayList<Track> {
            // Nothing is cached: every call queries the store again and inserts library rows for
            // new songs.
            val tracks = ArrayList<Track>()
            context.queryCursor(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, trackColumns(),
                callback = SongCursorMapper(0, getConfig(context).trackSorting, tracks, HashSet()))
            return withLibraryIds(context, tracks)
        }

        /**
         * The library's songs are the rows of playlist 0 in playlist_items, one per media store
         * song, made the first time it is read: each track takes its row's id, the one the queue,
         * the service and the lists know it by. Playlist rows are other rows, with ids of their own.
         */
        @Synchronized
        private fun withLibraryIds(context: Context, tracks: ArrayList<Track>): ArrayList<Track> {
            val db = getDatabase(context).openHelper.writableDatabase
            for (track in tracks) {
                // A song with media store id 42 that already has row 7 in playlist 0 gets id 7;
                // with no row the lookup yields 0.
                track.id = db.query("SELECT id FROM playlist_items WHERE playlist_id = 0 AND media_store_id = ?",
                    arrayOf<Any>(track.mediaStoreId)).use { if (it.moveToFirst()) it.getLong(0) else 0L }
                if (track.id == 0L) {
                    val row = ContentValues()
                    row.put("media_store_id", track.mediaStoreId)
                    row.put("title", track.title)
                    row.put("artist", track.artist)
                    row.put("path", track.path)
                    row.put("duration", track.duration)
                    row.put("album", track.album)
                    row.put("album_id", track.albumId)
                    row.put("album_art", track.albumArt)
                    row.put("playlist_id", 0)
                    row.put("track_id", track.trackId)
                    row.put("track_index", track.index)
                    row.put("folder_name", track.folderName)
                    // The new row's id becomes the track id, so the next load finds the song
                    // through the lookup above.
                    track.id = db.insert("playlist_items", SQLiteDatabase.CONFLICT_ABORT, row)
                }
            }
            return tracks
        }

        /** The songs of one album. */
        @JvmStatic
        fun getAlbumTracks(context: Context, albumId: Long): ArrayList<Track> {
            val tracks = ArrayList<Track>()
            // Same mapping as loadTracks, narrowed to one album through the selection argument.
            context.queryCursor(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, trackColumns(),
                "${MediaStore.Audio.Media.ALBUM_ID} = ?", arrayOf(albumId.toString()),
                callback = SongCursorMapper(0, getConfig(context).trackSorting, tracks, HashSet()))
            return withLibraryIds(context, tracks)
        }

        /** The songs in the folder at this path. */
        @JvmStatic
        fun getFolderTracks(context: Context, path: String): List<Track> =
            loadTracks(context).filter { path == File(it.path).parent }

        /** loadTracks with the folder filter: the songs in the folder at this path go to callback. The flag is not read. */
        @JvmStatic
        fun loadTracks(context: Context, path: String, flag: Boolean, callback: (ArrayList<Track>) -> Unit) {
            // callback runs before this returns, on the calling thread, with a new list.
            callback(ArrayList(getFolderTracks(context, path)))
        }

        /** How many songs the album has. */
        @JvmStatic
        fun countTracks(context: Context, albumId: Long): Int {
            // Only _ID is requested since just the row count is used. A null cursor counts as 0,
            // and use closes the cursor.
            val cursor = context.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Audio.Media._ID), "${MediaStore.Audio.Media.ALBUM_ID} = ?", arrayOf(albumId.toString()), null)
            return cursor?.use { it.count } ?: 0
        }

        /** Every album of the media store. */
        @JvmStatic
        fun getAlbums(context: Context): ArrayList<Album> = queryAlbums(context, null, null)

        /** The albums of one artist. */
        @JvmStatic
        fun getArtistAlbums(context: Context, artist: Artist): ArrayList<Album> =
            queryAlbums(context, "${MediaStore.Audio.Albums.ARTIST_ID} = ?", arrayOf(artist.id.toString()))

        private fun queryAlbums(context: Context, selection: String?, selectionArgs: Array<String>?): ArrayList<Album> {
            val albums = ArrayList<Album>()
            context.queryCursor(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, albumColumns, selection, selectionArgs) { cursor ->
                val album = Album()
                album.id = CursorUtils.getLong(cursor, MediaStore.Audio.Albums._ID)
                album.title = CursorUtils.getString(cursor, MediaStore.Audio.Albums.ALBUM)
                album.artist = CursorUtils.getString(cursor, MediaStore.Audio.Albums.ARTIST)
                album.year = CursorUtils.getInt(cursor, MediaStore.Audio.Albums.FIRST_YEAR)
                // The cover is an album art URI built from the id, not a value read from the
                // cursor.
                album.coverArt = ContentUris.withAppendedId(MediaStoreUris.ALBUM_ART_URI, album.id).toString()
                // One count query per album, so reading 20 albums costs 21 queries.
                album.trackCount = countTracks(context, album.id)
                albums.add(album)
            }
            return albums
        }

        /**
         * Every artist of the media store; ArtistAlbumCounter goes through each artist's albums for
         * the art and the track count.
         */
        @JvmStatic
        fun getArtists(context: Context): ArrayList<Artist> {
            val artists = ArrayList<Artist>()
            val columns = arrayOf(MediaStore.Audio.Artists._ID, MediaStore.Audio.Artists.ARTIST, MediaStore.Audio.Artists.NUMBER_OF_ALBUMS)
            context.queryCursor(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, columns) { cursor ->
                val artist = Artist()
                artist.id = CursorUtils.getLong(cursor, MediaStore.Audio.Artists._ID)
                artist.name = CursorUtils.getString(cursor, MediaStore.Audio.Artists.ARTIST)
                artist.albumCount = CursorUtils.getInt(cursor, MediaStore.Audio.Artists.NUMBER_OF_ALBUMS)
                artists.add(artist)
            }
            // A second pass after the artist cursor is done, running one albums query per artist;
            // each of that artist's album rows goes to ArtistAlbumCounter.
            for (artist in artists) {
                context.queryCursor(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Albums._ID),
                    "${MediaStore.Audio.Albums.ARTIST_ID} = ?", arrayOf(artist.id.toString()), callback = ArtistAlbumCounter(artist, context))
            }
            return artists
        }

        /** The folders the songs are in, with their song counts: title is the folder name, path its directory. */
        @JvmStatic
        fun getFolders(context: Context): ArrayList<Folder> {
            val folders = ArrayList<Folder>()
            // groupBy keeps the order in which names first appear and never makes an empty group.
            // Each folder's path comes from its group's first track, and its count is the group's
            // size.
            for ((title, tracks) in loadTracks(context).groupBy { it.folderName }) {
                val folder = Folder()
                folder.title = title
                folder.path = File(tracks.first().path).parent
                folder.trackCount = tracks.size
                folders.add(folder)
            }
            return folders
        }

        // Track operations
        /** Takes these tracks out of the playing queue and saves the queue that is left, then runs onDone. */
        @JvmStatic
        fun removeFromQueue(context: Context, tracks: List<Track>, onDone: Function0<*>) {
            // Matches on mediaStoreId, so every queued entry of the same song goes: a song queued
            // twice is removed twice.
            MusicService.queue.removeAll { queued -> tracks.any { it.mediaStoreId == queued.mediaStoreId } }
            saveQueue(context, ArrayList(MusicService.queue), onDone)
        }

        // Selection screen
        /** Fades view in (show) or out and then takes it off the screen. */
        @JvmStatic
        fun animateVisibility(context: Context, view: android.view.View, show: Boolean) {
            // Cancelling first stops a running fade. A cancelled fade skips its end action, so a
            // fade-out in progress cannot hide a view that is being shown again.
            view.animate().cancel()
            if (show) {
                // Showing starts from alpha 0, so the fade-in always runs the full way, even if
                // the view was half faded.
                view.alpha = 0f
                view.visibility = android.view.View.VISIBLE
                view.animate().alpha(1f)
            } else {
                view.animate().alpha(0f).withEndAction { view.visibility = android.view.View.GONE }
            }
        }
    }
}

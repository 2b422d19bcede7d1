package app.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import app.util.CursorUtils;

import kotlin.Unit;
import helpers.BackgroundExecutor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import logging.AppLog;
import models.Track;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class takes a row from the Cursor and stores it as a Track. Each time a song is indexed,
 * it is appended to the list of songs, and its path is removed from the set of pending paths.
 */
public final class SongCursorMapper extends Lambda implements Function1 {
	
	public final int playlistId;
	
	public final int sorting;
	
	public final ArrayList<Track> songs;
	
	public final HashSet<String> pendingPaths;


	/**
	 * Initialize necessary arguments for the mapping within this lambda.
	 *
	 * @param playlistId    Passed on to every created Track
	 * @param sorting       The sorting bits each created Track's sort key follows
	 * @param songs         List the created tracks are added to
	 * @param pendingPaths  Paths not yet mapped; mapped paths are removed
	 */
	public SongCursorMapper(int playlistId, int sorting, ArrayList<Track> songs, HashSet<String> pendingPaths) {
		super(1);
		this.playlistId = playlistId;
		this.sorting = sorting;
		this.songs = songs;
		this.pendingPaths = pendingPaths;
	}
	
	@Override
	public Object invoke(Object object) {
		// Only the cursor's current row is read. The cursor is not moved.
		Cursor songCursor = (Cursor) object;
		Intrinsics.checkNotNullParameter(songCursor, "cursor");
		
		Track song;
		long id = CursorUtils.getLong(songCursor, "_id");       // Selects the _id column.
		String title = CursorUtils.getString(songCursor, "title");      // Selects Media.TITLE from the column.
		// Milliseconds truncated to whole seconds, e.g. 215900 becomes 215.
		int duration = CursorUtils.getInt(songCursor, "duration") / 1000;   // Selects Media.DURATION from the column.
		// MediaStore stores disc * 1000 + track here, so the remainder keeps the track number,
		// e.g. 2005 becomes 5.
		int index = CursorUtils.getInt(songCursor, "track") % 1000;
		String path = CursorUtils.getString(songCursor, "_data");       // Selects Audio.Media.DATA from the column.
		String artist = CursorUtils.getString(songCursor, "artist");    // Selects Audio.Media.ARTIST from the column.
		if (artist == null) {
			// A missing artist is replaced, while a missing title, path or album fails the checks
			// before the Track is built.
			artist = "<unknown>";
		}
		
		String album = CursorUtils.getString(songCursor, "album");          // Selects Audio.Media.ALBUM from the column.
		// Extracts the album ID from the column.
		long albumId = CursorUtils.getLong(songCursor, "album_id");
		Object parentFolder;
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			AppLog.log("Greater Than Q");
			parentFolder = Unit.INSTANCE;
		}
		else {
			// Parent folder of the audio file.
			parentFolder = new File(path).getParent();
		}
		
		// Builds the artwork URI of the song's album.
		String artworkUri = ContentUris.withAppendedId(MediaStoreUris.ALBUM_ART_URI, albumId).toString();
		Intrinsics.checkNotNullExpressionValue(artworkUri, "withAppendedId(artworkUri, albumId).toString()");
		String bucketName;
		String folder;
		
		// The folder's display name is used when available, and "<unknown>" when the column is
		// null.
		if (BackgroundExecutor.isQPlus()) {
			bucketName = CursorUtils.getString(songCursor, "bucket_display_name");
			folder = (bucketName == null) ? ("<unknown>") : (bucketName);
		}
		else {
			folder = parentFolder.toString();
		}
		
		Intrinsics.checkNotNullExpressionValue(title, "title");
		Intrinsics.checkNotNullExpressionValue(path, "path");
		Intrinsics.checkNotNullExpressionValue(album, "album");
		song = new Track(
				0L,
				id,
				title,
				artist,
				path,
				duration,
				album,
				albumId,
				artworkUri,
				this.playlistId,
				0,
				0,
				folder
		);
		song.setSortKey(song.sortKeyFor(this.sorting));
		// Tracks are appended in cursor order. The list is owned by the caller and changed in
		// place.
		this.songs.add(song);
		// Removing an absent path does nothing. A path seen twice adds two Tracks but is removed
		// only once.
		this.pendingPaths.remove(path);
		return Unit.INSTANCE;
	}
	
}

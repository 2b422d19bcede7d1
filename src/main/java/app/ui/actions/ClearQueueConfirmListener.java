/*
 * Handles clicks in confirmation dialogs for several screens. Each constructor pairs one owner
 * with the dialog it must close and records a type; onClick switches on that type and casts owner
 * and dialog back to the classes that constructor accepted. For the queue types, a click dismisses
 * the confirm dialog and empties MusicService.queue in memory at once. It then deletes the stored
 * queue rows on BackgroundExecutor, sends pause and stop to the service, and shows a success toast
 * before closing the sheet. Type 4 instead reads a checkbox and forwards its state.
 */
package app.ui.actions;

import android.content.DialogInterface;
import android.view.View;

import dialogs.RemovePlaylistDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.simplemobiletools.commons.views.MyAppCompatCheckbox;
import com.simplemobiletools.commons.views.MyRecyclerView;

import app.tracks.actions.QueueAdapterHost;

import app.playback.AppConfig;

import extensions.ContextUtils;

import helpers.BackgroundExecutor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.AlbumsActivity;
import musicplayer.audioplayer.mp3player.musicapps.activities.MainActivity;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import musicplayer.audioplayer.mp3player.musicapps.views.CurrentTrackBar;

/**
 * One dialog click handler for several screens; the constructor used fixes actionType (0 albums, 1
 * main, 2 track, 3 tracks: clear the queue; 4: confirm a RemovePlaylistDialog) and the types of
 * owner and dialog.
 */
public final class ClearQueueConfirmListener implements DialogInterface.OnClickListener {
	/**
	 * Set only by the constructors, this value decides which case onClick takes. The casts in each
	 * case must match the types that the same constructor accepted.
	 */
	public final int actionType;
	public final Object owner;
	/**
	 * For types 0 to 3 this is a BottomSheetDialog; for type 4 it is the View that contains the
	 * checkbox.
	 */
	public final Object dialog;

	public ClearQueueConfirmListener(AlbumsActivity owner, BottomSheetDialog dialog) {
		this.actionType = 0;
		this.owner = owner;
		this.dialog = dialog;
	}

	public ClearQueueConfirmListener(MainActivity owner, BottomSheetDialog dialog) {
		this.actionType = 1;
		this.owner = owner;
		this.dialog = dialog;
	}

	public ClearQueueConfirmListener(TrackActivity owner, BottomSheetDialog dialog) {
		this.actionType = 2;
		this.owner = owner;
		this.dialog = dialog;
	}

	public ClearQueueConfirmListener(TracksActivity owner, BottomSheetDialog dialog) {
		this.actionType = 3;
		this.owner = owner;
		this.dialog = dialog;
	}

	public ClearQueueConfirmListener(RemovePlaylistDialog owner, View dialog) {
		this.actionType = 4;
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface di, int which) {
		// The which argument is never read, so any button this listener is set on triggers the
		// same action.
		switch(actionType) {
			case 4: {
				// Type 4 only passes the checkbox state to the Function1 held in the owner's field
				// callback.
				Function1 onConfirm = (Function1) ((RemovePlaylistDialog) owner).callback;
				// The passed View must contain remove_playlist_checkbox, and the owner's callback
				// field must hold a Function1; the callback receives the checked state boxed as a
				// Boolean.
				boolean checked = ((MyAppCompatCheckbox) ((View) dialog).findViewById(R.id.remove_playlist_checkbox)).isChecked();
				onConfirm.invoke(checked);
				return;
			}
			case 3: {
				TracksActivity owner = (TracksActivity) this.owner;
				// The sheet is kept as androidx.appcompat.app.AppCompatDialog only so it can be dismissed at the end.
				androidx.appcompat.app.AppCompatDialog sheet = (BottomSheetDialog)dialog;
				// These checks throw if owner or the sheet is null, before anything is dismissed
				// or cleared.
				Intrinsics.checkNotNullParameter(owner,"this$0");
				Intrinsics.checkNotNullParameter(sheet,"$dialog1");
				// Clear sequence: dismiss the confirm dialog, empty the shared queue, refresh in
				// the background, hide the track bar, send PAUSE and then SET_STOP_SERVICE, show a
				// toast, and close the sheet.
				di.dismiss();
				// The in-memory queue is emptied right away, while the stored rows are deleted
				// later on BackgroundExecutor, so for a moment the database still holds the old
				// queue.
				MusicService.queue.clear();
				BackgroundExecutor.execute(new DeleteQueueRowsTask(owner));
				((CurrentTrackBar)(owner.findViewCached(R.id.current_track_bar))).setVisibility(View.GONE);
				// PAUSE goes out before SET_STOP_SERVICE, and both are sent only after the queue
				// has been emptied.
				AppConfig.sendIntent(owner, "musicplayer.audioplayer.mp3player.musicapps.action.PAUSE");
				AppConfig.sendIntent(owner, "musicplayer.audioplayer.mp3player.musicapps.action.SET_STOP_SERVICE");
				RecyclerView.Adapter adapter = ((MyRecyclerView)(owner.findViewCached(R.id.tracks_list))).getAdapter();
				// Only a QueueAdapterHost adapter is cleared; any other adapter, or none, is left
				// alone.
				boolean isQueueAdapter = adapter instanceof QueueAdapterHost;
				QueueAdapterHost queueAdapter = null;
				if(!isQueueAdapter) {
					//ignore
				}
				else {
					queueAdapter = (QueueAdapterHost)adapter;
				}

				if(queueAdapter != null) {
					queueAdapter.clearItems();
				}

				// The toast text is read from the activity's resources, so it follows the current
				// locale.
				String message = owner.getResources().getString(R.string.codding_clear_list_success);
				Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st…dding_clear_list_success)");
				ContextUtils.showToast(owner, message, 0);
				sheet.dismiss();
				return;
			}

			// Type 2 has no track bar or list to clear; instead it finishes the activity before
			// dismissing the sheet.
			case 2: {
				TrackActivity owner = (TrackActivity) this.owner;
				androidx.appcompat.app.AppCompatDialog sheet = (BottomSheetDialog)dialog;
				Intrinsics.checkNotNullParameter(owner,"this$0");
				Intrinsics.checkNotNullParameter(sheet, "$dialog1");
				di.dismiss();
				MusicService.queue.clear();
				BackgroundExecutor.execute(new DeleteQueueRowsTask(owner));

				AppConfig.sendIntent(owner, "musicplayer.audioplayer.mp3player.musicapps.action.PAUSE");
				AppConfig.sendIntent(owner, "musicplayer.audioplayer.mp3player.musicapps.action.SET_STOP_SERVICE");

				String message2 = owner.getResources().getString(R.string.codding_clear_list_success);
				Intrinsics.checkNotNullExpressionValue(message2, "resources.getString(R.st…dding_clear_list_success)");
				ContextUtils.showToast(owner, message2, 0);
				// owner.finish ends this TrackActivity, and the sheet is dismissed after that
				// call.
				owner.finish();
				sheet.dismiss();
				return;
			}
			case 1: {
				// Same steps as type 3. MainActivity must expose current_track_bar as a
				// CurrentTrackBar and tracks_list as a MyRecyclerView, or the casts after
				// findViewCached fail.
				MainActivity owner = (MainActivity) this.owner;
				androidx.appcompat.app.AppCompatDialog sheet = (BottomSheetDialog)dialog;
				Intrinsics.checkNotNullParameter(owner,"this$0");
				Intrinsics.checkNotNullParameter(sheet,"$dialog1");
				di.dismiss();

				MusicService.queue.clear();
				BackgroundExecutor.execute(new DeleteQueueRowsTask(owner));
				((CurrentTrackBar)(owner.findViewCached(R.id.current_track_bar))).setVisibility(View.GONE);
				AppConfig.sendIntent(owner, "musicplayer.audioplayer.mp3player.musicapps.action.PAUSE");
				AppConfig.sendIntent(owner, "musicplayer.audioplayer.mp3player.musicapps.action.SET_STOP_SERVICE");
				RecyclerView.Adapter adapter = ((MyRecyclerView)(owner.findViewCached(R.id.tracks_list))).getAdapter();
				QueueAdapterHost queueAdapter = null;
				if(!(adapter instanceof QueueAdapterHost)){
					//ignore
				}
				else{
					queueAdapter = (QueueAdapterHost)adapter;
				}

				if(queueAdapter != null) {
					queueAdapter.clearItems();
				}

				String message3 = owner.getResources().getString(R.string.codding_clear_list_success);
				Intrinsics.checkNotNullExpressionValue(message3, "resources.getString(R.st…dding_clear_list_success)");
				ContextUtils.showToast(owner, message3, 0);
				sheet.dismiss();
				return;
			}

			// Type 0 hides the track bar but has no list adapter to clear.
			case 0: {
				// AlbumsActivity must also expose current_track_bar as a CurrentTrackBar for the
				// cast below.
				AlbumsActivity owner = (AlbumsActivity) this.owner;
				androidx.appcompat.app.AppCompatDialog sheet = (BottomSheetDialog)dialog;
				Intrinsics.checkNotNullParameter(owner,"this$0");
				Intrinsics.checkNotNullParameter(sheet, "$dialog1");

				di.dismiss();
				MusicService.queue.clear();
				BackgroundExecutor.execute(new DeleteQueueRowsTask(owner));
				((CurrentTrackBar)owner.findViewCached(R.id.current_track_bar)).setVisibility(View.GONE);
				AppConfig.sendIntent(owner, "musicplayer.audioplayer.mp3player.musicapps.action.PAUSE");
				AppConfig.sendIntent(owner, "musicplayer.audioplayer.mp3player.musicapps.action.SET_STOP_SERVICE");
				String message = owner.getResources().getString(R.string.codding_clear_list_success);
				Intrinsics.checkNotNullExpressionValue(message,"resources.getString(R.st…dding_clear_list_success)");

				ContextUtils.showToast(owner, message, 0);
				sheet.dismiss();
				return;
			}

			// The constructors only set types 0 to 4, so any other value does nothing.
			default: return;
		}
	}
}

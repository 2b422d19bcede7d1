/*
 * Handles the more button of a track row on the album screens and every row of the options sheet
 * it opens. Action 0 builds the sheet and wires its rows to new instances of this class, or to
 * AlbumTrackMenuClickListener for play next and delete when the owner is an AlbumTracksAdapter.
 * Each listener gets the same owner and track plus the new sheet. The owner supplies activity,
 * inflater and resources. The three-argument constructors leave dialog null, and only actions 5 to
 * 7 read it.
 */
package app.tracks.actions;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.io.File;
import java.util.Date;

import adapters.BaseListAdapter;
import app.clicks.ClickHandler;
import app.playback.TrackOperations;
import app.ui.dialogs.WriteSettingsClickListener;
import app.ui.dialogs.ConfirmationDialog;
import app.util.CommonUtils;
import app.util.FileUtils;
import helpers.BackgroundExecutor;
import kotlin.collections.CollectionsKt;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.views.MarqueeTextView;
import ringtone.RingtoneSetter;

/**
 * The more button of a track row on the album screens (ArtistAlbumsTracksAdapter, AlbumTracksAdapter)
 * and the rows of the options sheet it opens. action: 0 opens the sheet, 1 shares, 2 adds to a
 * playlist, 3 sets the ringtone, 4 shows the track info; with the sheet: 5 plays next, 6 deletes
 * from the device, 7 closes the sheet.
 */
public final class TrackOptionClickListener implements View.OnClickListener {
    /**
     * Any value outside 0 to 6 takes the default branch, which dismisses the sheet.
     */
    public final int action;
    /**
     * Always one of the two album adapters; branches test for AlbumTracksAdapter and cast anything
     * else to ArtistAlbumsTracksAdapter.
     */
    public final BaseListAdapter owner;
    public final Track track;
    /**
     * The sheet this listener sits in, or null on the row's own more button.
     */
    public final BottomSheetDialog dialog;

    public TrackOptionClickListener(ArtistAlbumsTracksAdapter owner, Track track, int action) {
        this(owner, track, null, action);
    }

    public TrackOptionClickListener(AlbumTracksAdapter owner, Track track, int action) {
        this(owner, track, null, action);
    }

    public TrackOptionClickListener(BaseListAdapter owner, Track track, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.track = track;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                showOptions();
                return;
            case 1:
                share();
                return;
            case 2:
                addToPlaylist();
                return;
            case 3:
                setRingtone();
                return;
            case 4:
                showInfo();
                return;
            // showOptions wires actions 5 and 6 only for an ArtistAlbumsTracksAdapter owner, which
            // is why both casts hold; DismissArtistAlbumsSheetTask is handed this sheet.
            case 5:
                // Album list screen: queued next, then the cab and the sheet close.
                TrackOperations.insertNextInQueue(owner.activity, CollectionsKt.listOf(track), new DismissArtistAlbumsSheetTask((ArtistAlbumsTracksAdapter) owner, dialog));
                Toast.makeText(owner.activity, owner.resources.getString(R.string.codding_add_to_queue), Toast.LENGTH_SHORT).show();
                return;
            case 6:
                // Nothing is deleted here: a one-element list, the adapter and the sheet go into
                // StartArtistAlbumsSheetTracksDeleteTask, which ConfirmationDialog receives as its
                // callback.
                new ConfirmationDialog(owner.activity, null, 0, 0, 0, false, new StartArtistAlbumsSheetTracksDeleteTask(CollectionsKt.listOf(track), (ArtistAlbumsTracksAdapter) owner, dialog), 62);
                return;
            // Action 7, from the info sheet's OK label, ends here; this branch needs a non-null
            // dialog.
            default:
                dialog.dismiss();
        }
    }

    /**
     * Builds a new sheet on every tap, so each row listener receives that sheet in order to close
     * it later. The album art load starts before show, and Glide fills the image when it finishes.
     */
    private void showOptions() {
        View view = owner.inflater.inflate(R.layout.bottom_sheet_track_more_opt, null);
        BottomSheetDialog sheet = new BottomSheetDialog(owner.activity);
        sheet.setContentView(view);
        ((MarqueeTextView) view.findViewById(R.id.current_track_label_bottomSheet)).setText(track.getTitle());
        ((TextView) view.findViewById(R.id.idTextViewAlbumNameCurrentSongNew)).setText(track.getAlbum());
        ((TextView) view.findViewById(R.id.idTextViewArtistNameCurrentSongNew)).setText(track.getArtist());
        Drawable placeholder;
        int corner;
        // The two adapters keep their placeholder and corner radius under different field names
        // and need different play-next and delete handlers. The share, playlist, ringtone and info
        // rows are wired the same way for both.
        if (owner instanceof AlbumTracksAdapter) {
            AlbumTracksAdapter adapter = (AlbumTracksAdapter) owner;
            placeholder = adapter.musicIcon;
            corner = adapter.cornerRadius;
            ((LinearLayout) view.findViewById(R.id.idPlayNextLinearLayout)).setOnClickListener(new AlbumTrackMenuClickListener(adapter, track, sheet, 0));
            ((LinearLayout) view.findViewById(R.id.idDeleteFromDLinearLayout)).setOnClickListener(new AlbumTrackMenuClickListener(adapter, track, sheet, 1));
        } else {
            ArtistAlbumsTracksAdapter adapter = (ArtistAlbumsTracksAdapter) owner;
            placeholder = adapter.iconPlaceholder;
            corner = adapter.corner;
            ((LinearLayout) view.findViewById(R.id.idPlayNextLinearLayout)).setOnClickListener(new TrackOptionClickListener(adapter, track, sheet, 5));
            ((LinearLayout) view.findViewById(R.id.idDeleteFromDLinearLayout)).setOnClickListener(new TrackOptionClickListener(adapter, track, sheet, 6));
        }
        ((LinearLayout) view.findViewById(R.id.idShareLinearLayout)).setOnClickListener(new TrackOptionClickListener(owner, track, sheet, 1));
        ((LinearLayout) view.findViewById(R.id.idAddToPlaylistLinearLayout)).setOnClickListener(new TrackOptionClickListener(owner, track, sheet, 2));
        ((LinearLayout) view.findViewById(R.id.idSetRingLinearLayout)).setOnClickListener(new TrackOptionClickListener(owner, track, sheet, 3));
        ((LinearLayout) view.findViewById(R.id.idTrackDetailsLinearLayout)).setOnClickListener(new TrackOptionClickListener(owner, track, sheet, 4));
        // Glide draws placeholder when the art fails to load. CenterCrop runs before
        // RoundedCorners, so the image is first cropped to the view's size and then rounded by
        // corner pixels.
        RequestOptions options = (RequestOptions) new RequestOptions().error(placeholder).transform(new CenterCrop(), new RoundedCorners(corner));
        Glide.with(owner.activity).load(track.getAlbumArt()).apply(options).into((ImageView) view.findViewById(R.id.current_track_imageNew));
        sheet.show();
    }

    /**
     * Sends the audio as a content Uri with temporary read permission for the chosen app, plus a
     * text extra; the sheet stays open.
     */
    private void share() {
        Context context = owner.activity.getApplicationContext();
        Intent intent;
        try {
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared in the manifest. getUriForFile throws IllegalArgumentException for a file
            // outside that provider's configured paths, and the catch ends the share there.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(track.getPath()));
            intent = new Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .setType("audio/*")
                    .putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.new_app_link));
        } catch (IllegalArgumentException e) {
            Toast.makeText(context, "Could not share this file.", Toast.LENGTH_SHORT).show();
            return;
        }
        // createChooser makes the system picker appear instead of a remembered default app.
        owner.activity.startActivity(Intent.createChooser(intent, owner.resources.getString(R.string.codding_Share_Music_File)));
    }

    /**
     * Opens a second sheet listing playlists on top of any open options sheet. It is shown right
     * after the background load is queued, so its list may still be empty when it appears.
     */
    private void addToPlaylist() {
        View view = owner.inflater.inflate(R.layout.bottom_sheet_add_playlist, null);
        BottomSheetDialog sheet = new BottomSheetDialog(owner.activity);
        sheet.setContentView(view);
        ConstraintLayout newPlaylist = (ConstraintLayout) view.findViewById(R.id.idConstraintLayoutAddNewPlaylistOptions);
        MyRecyclerView playlists = (MyRecyclerView) view.findViewById(R.id.playlists_list_new);
        // For an AlbumTracksAdapter owner, the new-playlist row goes to ToolbarMenuClickListener
        // with 2; the other owner uses ClickHandler, which also receives this sheet.
        if (owner instanceof AlbumTracksAdapter) {
            newPlaylist.setOnClickListener(new ToolbarMenuClickListener((AlbumTracksAdapter) owner, 2));
        } else {
            newPlaylist.setOnClickListener(new ClickHandler((ArtistAlbumsTracksAdapter) owner, sheet));
        }
        // The playlists are read off the UI thread; PlaylistRefreshTask fills the list.
        BackgroundExecutor.execute(new LoadAlbumPlaylistsAction(owner, view, playlists, track, sheet));
        sheet.show();
    }

    /**
     * Changing the ringtone needs the WRITE_SETTINGS grant that Settings.System.canWrite reports.
     * Without it, the dialog's OK runs WriteSettingsClickListener and nothing is set on this tap,
     * so the user taps again after granting.
     */
    private void setRingtone() {
        if (!Settings.System.canWrite(owner.activity)) {
            new AlertDialog.Builder(owner.activity)
                    .setTitle("Set Ring Tone")
                    .setMessage(R.string.dialog_message_set_ringtone)
                    .setPositiveButton(android.R.string.ok, new WriteSettingsClickListener(owner.activity))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create().show();
        } else {
            new RingtoneSetter(owner.activity).setRingtone(track);
        }
    }

    /**
     * Mixes the Track's own fields (title, album, duration) with facts read from the file at its
     * path (name, size, date, format); the OK label gets action 7 to close the sheet.
     */
    private void showInfo() {
        View view = owner.inflater.inflate(R.layout.bottom_sheet_track_info, null);
        BottomSheetDialog sheet = new BottomSheetDialog(owner.activity);
        sheet.setContentView(view);
        // File only wraps the path: a missing file reads as length 0 and lastModified 0, which
        // shows 0.00Mb and the epoch date. Size is bytes / 1024 / 1024 to two decimals, so
        // 3,670,016 bytes gives 3.50, shown as "3.50Mb". String.format uses the default locale,
        // which may print 3,50.
        File file = new File(track.getPath());
        ((TextView) view.findViewById(R.id.idSongNameTrackInfo)).setText(track.getTitle());
        ((TextView) view.findViewById(R.id.idFileNameTrackInfo)).setText(file.getName());
        ((TextView) view.findViewById(R.id.idFileLocationTrackInfo)).setText(track.getPath());
        ((TextView) view.findViewById(R.id.idFileSizeTrackInfo)).setText(String.format("%.2f", file.length() / 1024.0 / 1024) + "Mb");
        ((TextView) view.findViewById(R.id.idFileDateTrackInfo)).setText(new Date(file.lastModified()).toString());
        ((TextView) view.findViewById(R.id.idFileTitleTrackInfo)).setText(track.getTitle());
        ((TextView) view.findViewById(R.id.idFileFormatTrackInfo)).setText(FileUtils.getFormat(file));
        ((TextView) view.findViewById(R.id.idFileLengthTrackInfo)).setText(CommonUtils.formatDuration(track.getDuration(), false, 1));
        ((TextView) view.findViewById(R.id.idFileAlbumTrackInfo)).setText(track.getAlbum());
        ((TextView) view.findViewById(R.id.idFileTypeTrackInfo)).setText(owner.resources.getString(R.string.file_audio));
        ((TextView) view.findViewById(R.id.idOkTextTrackInfo)).setOnClickListener(new TrackOptionClickListener(owner, track, sheet, 7));
        // The advanced-info toggle: each screen has its own listener for it.
        ((TextView) view.findViewById(R.id.idTextViewAdvanceInfo)).setOnClickListener(owner instanceof AlbumTracksAdapter
                ? new TrackDetailsClickListener(view, (AlbumTracksAdapter) owner)
                : new ClickHandler(view, (ArtistAlbumsTracksAdapter) owner));
        sheet.show();
    }
}

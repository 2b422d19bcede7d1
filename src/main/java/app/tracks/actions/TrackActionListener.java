/*
 * Handles taps on a track row and on the options sheet it opens, dispatching on an action code
 * fixed at construction. Code 0 is the row tap, which opens the player, toggles play and pause, or
 * starts the host's list at the tapped track; code 1 opens the options sheet; code 2 shares the
 * audio file through a FileProvider URI; code 3 sets the track as ringtone once write-settings
 * permission is held; any other code shows a file-details sheet. showMoreOptions builds that sheet
 * and wires new instances with codes 2, 3 and 4 to its rows, so one class serves both row and
 * sheet.
 */
package app.tracks.actions;

import adapters.BaseListAdapter;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.media.MediaExtractor;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.util.CommonUtils;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Date;

import app.clicks.ClickHandler;
import app.ui.dialogs.WriteSettingsClickListener;
import app.playback.AppConfig;
import app.ui.actions.DismissSheetListener;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLog;
import app.media.MediaStoreUris;
import models.Track;
import ringtone.RingtoneSetter;
import app.util.FileUtils;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import musicplayer.audioplayer.mp3player.musicapps.views.MarqueeTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class TrackActionListener implements View.OnClickListener {
    /**
     * Action code read by onClick: 0 row tap, 1 options sheet, 2 share, 3 ringtone, anything else
     * track info.
     */
    public final int action;
    /**
     * Adapter supplying the activity, inflater, resources, placeholder and track list; onRowClick
     * also casts it to TracksAdapter.
     */
    public final QueueAdapterHost host;
    public final Track track;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TrackActionListener.onRowClick(this.track, this.host, view);
                return;
            case 1:
                TrackActionListener.showMoreOptions(this.host, this.track, view);
                return;
            case 2:
                BaseListAdapter host = this.host;
                Track track = this.track;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(track, "$track");
                String path = track.getPath();
                File shareFile = new File(path);
                Activity activity = host.activity;
                // The application context builds the URI, the toast and the share text, while the
                // chooser is started from the activity.
                Context context = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "activity.applicationContext");
                Intent shareIntent = null;
                try {
                    // The authority is the package name plus .provider, which must equal the
                    // authority of the FileProvider declared in the manifest for getUriForFile to
                    // resolve it. The read-grant flag lets the receiving app open the content URI
                    // without storage permission of its own.
                    shareIntent = new Intent()
                            .setAction(Intent.ACTION_SEND)
                            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                                    context,
                                    Intrinsics.stringPlus(context.getApplicationContext().getPackageName(), ".provider"),
                                    shareFile))
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            .setType("audio/*")
                            .putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.new_app_link));
                } catch (IllegalArgumentException e) {
                    // getUriForFile throws IllegalArgumentException when the file lies outside the
                    // provider's configured paths. The user gets a toast, and no chooser
                    // opens.
                    e.printStackTrace();
                    Toast.makeText(context, "Could not share this file.", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.startActivity(Intent.createChooser(shareIntent, host.resources.getString(R.string.codding_Share_Music_File)));
                return;
            case 3:
                BaseListAdapter host2 = this.host;
                Track track2 = this.track;
                Intrinsics.checkNotNullParameter(host2, "this$0");
                Intrinsics.checkNotNullParameter(track2, "$track");
                app.ui.actions.ActivityHost context2 = host2.activity;
                Intrinsics.checkNotNullParameter(context2, "context");
                // Setting a ringtone writes system settings, so without that permission a dialog
                // is shown instead; its OK button goes to WriteSettingsClickListener, and this tap
                // ends without setting anything, so the user taps again after granting.
                if (!Settings.System.canWrite(context2)) {
                    final app.ui.actions.ActivityHost activity2 = host2.activity;
                    Intrinsics.checkNotNullParameter(activity2, "activity");
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
                    builder.setTitle("Set Ring Tone");
                    builder.setMessage(R.string.dialog_message_set_ringtone);
                    builder.setPositiveButton(android.R.string.ok, new WriteSettingsClickListener(activity2));
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.create().show();
                    return;
                }
                // Reached only when canWrite is true; RingtoneSetter handles this track from here.
                new RingtoneSetter(host2.activity).setRingtone(track2);
                return;
            default:
                // Code 4 from the options sheet, or any other unmatched value, lands here.
                TrackActionListener.showTrackInfo(this.host, this.track);
                return;
        }
    }

    public TrackActionListener(QueueAdapterHost host, Track track, int action) {
        this.action = action;
        this.host = host;
        this.track = track;
    }

    /**
     * Row-tap constructor: the action is fixed at 0.
     */
    public TrackActionListener(Track track, QueueAdapterHost host) {
        this.action = 0;
        this.track = track;
        this.host = host;
    }

    /**
     * Tracks are matched by id, not by reference. If the tapped track is current and playing,
     * TrackActivity opens. If it is current but paused, PLAYPAUSE is sent. Otherwise the host's
     * list starts at the tapped track. The other paths post a RefreshTracksRunnable 300 ms later on
     * this thread's looper.
     */
    public static final void onRowClick(Track clicked, QueueAdapterHost adapter, View view) {
        Intrinsics.checkNotNullParameter(clicked, "$track");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Track track = MusicService.currentTrack;
        // A null currentTrack means nothing is loaded, so the tap falls to the else branch and
        // starts the list.
        if (track != null && track.getId() == clicked.getId()) {
            AppLog.log("Already Playing!!!");
            if (MusicService.isPlaying()) {
                Intent selectedItemIntent = new Intent(adapter.activity, TrackActivity.class);
                com.google.gson.Gson serializer = new com.google.gson.Gson();
                // The track travels to TrackActivity as a Gson JSON string under the track extra,
                // not as a Parcelable.
                selectedItemIntent.putExtra("track", serializer.toJson(clicked));

                Track current = MusicService.currentTrack;
                if (current != null && current.getId() == clicked.getId()) {
                    selectedItemIntent.putExtra("RESTART_PLAYER", false);
                } else {
                    selectedItemIntent.putExtra("RESTART_PLAYER", true);
                }

                adapter.activity.startActivity(selectedItemIntent);
            } else {
                // Paused current track: PLAYPAUSE is sent to toggle it, then the list refresh is
                // posted.
                AppConfig.sendIntent(adapter.activity, "musicplayer.audioplayer.mp3player.musicapps.action.PLAYPAUSE");
                new Handler().postDelayed(new RefreshTracksRunnable((TracksAdapter) adapter, 1), 300);
            }
        } else {
            // Saves the host's whole track list as the queue, passing
            // PlayTrackAndAddToRecentsAction for the tapped track.
            AppConfig.saveQueue(adapter.activity, adapter.tracks, new PlayTrackAndAddToRecentsAction((TracksAdapter) adapter, clicked));
            new Handler().postDelayed(new RefreshTracksRunnable((TracksAdapter) adapter, 2), 300);
        }
    }

    public static final void showMoreOptions(QueueAdapterHost adapter, Track track, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(track, "$track");
        // Inflated with no parent because BottomSheetDialog supplies the container through
        // setContentView.
        View contentView = adapter.inflater.inflate(R.layout.bottom_sheet_track_more_opt, null);
        BottomSheetDialog dialog = new BottomSheetDialog(adapter.activity);
        dialog.setContentView(contentView);
        ((MarqueeTextView) contentView.findViewById(R.id.current_track_label_bottomSheet)).setText(track.getTitle());
        ((TextView) contentView.findViewById(R.id.idTextViewAlbumNameCurrentSongNew)).setText(track.getAlbum());
        ((TextView) contentView.findViewById(R.id.idTextViewArtistNameCurrentSongNew)).setText(track.getArtist());
        ((LinearLayout) contentView.findViewById(R.id.idPlayNextLinearLayout)).setOnClickListener(new QueueMenuClickListener(adapter, track, dialog, 0));
        ((LinearLayout) contentView.findViewById(R.id.idShareLinearLayout)).setOnClickListener(new TrackActionListener(adapter, track, 2));
        ((LinearLayout) contentView.findViewById(R.id.idAddToPlaylistLinearLayout)).setOnClickListener(new QueueMenuClickListener(adapter, track, dialog, 1));
        ((LinearLayout) contentView.findViewById(R.id.idSetRingLinearLayout)).setOnClickListener(new TrackActionListener(adapter, track, 3));
        ((LinearLayout) contentView.findViewById(R.id.idTrackDetailsLinearLayout)).setOnClickListener(new TrackActionListener(adapter, track, 4));
        ((LinearLayout) contentView.findViewById(R.id.idDeleteFromDLinearLayout)).setOnClickListener(new QueueMenuClickListener(adapter, track, dialog, 2));
        // The artwork URI is the album-art base URI with the album id appended, e.g. album 42
        // gives the base URI followed by /42.
        Uri artworkUri = ContentUris.withAppendedId(MediaStoreUris.ALBUM_ART_URI, track.getAlbumId());
        Intrinsics.checkNotNullExpressionValue(artworkUri, "withAppendedId(artworkUri, track.albumId)");
        ((RequestBuilder) ((RequestBuilder) Glide.with(adapter.activity).asDrawable().load(artworkUri).placeholder(adapter.placeholder)).error(adapter.placeholder)).thumbnail(0.3f).listener(new ArtworkLoadListener()).into((ImageView) contentView.findViewById(R.id.current_track_imageNew));
        ((ImageView) contentView.findViewById(R.id.current_track_imageNew)).setClipToOutline(true);
        // The sheet may show before the artwork arrives; the placeholder covers the image
        // meanwhile and also stands in when loading fails.
        dialog.show();
    }

    /**
     * The whole body is guarded. Any Throwable goes to ResultKt.createFailure, and if it is thrown before show()
     * no sheet appears.
     */
    public static final void showTrackInfo(QueueAdapterHost adapter, Track track) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(track, "$track");
        try {
            View root = adapter.inflater.inflate(R.layout.bottom_sheet_track_info, null);
            BottomSheetDialog dialog = new BottomSheetDialog(adapter.activity);
            dialog.setContentView(root);
            // The File serves only for name, size, date and format; a missing file gives length 0
            // and lastModified 0.
            final File file = new File(track.getPath());

            MediaExtractor mediaExtractor = new MediaExtractor();
            try {
                mediaExtractor.setDataSource(track.getPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
            mediaExtractor.release();

            ((TextView) root.findViewById(R.id.idSongNameTrackInfo)).setText(track.getTitle());
            ((TextView) root.findViewById(R.id.idFileNameTrackInfo)).setText(file.getName());
            ((TextView) root.findViewById(R.id.idFileLocationTrackInfo)).setText(track.getPath());

            // Bytes to mebibytes: 5,242,880 bytes gives 5.0, shown as 5.00Mb; String.format uses
            // the default locale, so the decimal separator may be a comma.
            double fileSize = ((double) file.length()) / 1024.0 / 1024;
            ((TextView) root.findViewById(R.id.idFileSizeTrackInfo)).setText(Intrinsics.stringPlus(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(fileSize)}, 1)), "Mb"));

            // lastModified is milliseconds since the epoch, and 0 for a missing file, which
            // Date.toString shows as the epoch in local time.
            Date lastModDate = new Date(file.lastModified());
            ((TextView) root.findViewById(R.id.idFileDateTrackInfo)).setText(lastModDate.toString());

            ((TextView) root.findViewById(R.id.idFileTitleTrackInfo)).setText(track.getTitle());
            ((TextView) root.findViewById(R.id.idFileFormatTrackInfo)).setText(FileUtils.getFormat(file));
            ((TextView) root.findViewById(R.id.idFileLengthTrackInfo)).setText(CommonUtils.formatDuration(track.getDuration(), false, 1));
            ((TextView) root.findViewById(R.id.idFileAlbumTrackInfo)).setText(track.getAlbum());
            ((TextView) root.findViewById(R.id.idFileTypeTrackInfo)).setText(adapter.resources.getString(R.string.file_audio));

            ((TextView) root.findViewById(R.id.idOkTextTrackInfo)).setOnClickListener(new DismissSheetListener(dialog, 4));
            ((TextView) root.findViewById(R.id.idTextViewAdvanceInfo)).setOnClickListener(new ClickHandler(root, adapter));
            dialog.show();
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }
}

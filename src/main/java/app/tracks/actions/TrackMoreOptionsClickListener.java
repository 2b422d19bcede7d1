/*
 * Handles the taps in a search-result track's menu, and the `action` code picks what each tap
 * does. Action 0 opens the track's options bottom sheet and wires its rows: share, add to
 * playlist, ringtone and details go to new instances of this class with codes 1 to 4, and
 * play-next and delete go to SearchResultMenuClickListener. Code 1 shares the audio file through a
 * FileProvider content URI. Code 2 opens the add-to-playlist sheet and hands loading to a
 * background task. Code 3 sets the ringtone or first asks for write-settings access. Any other
 * code shows a file-details sheet. Every branch takes its activity, inflater and resources from
 * the shared adapter.
 */
package app.tracks.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaExtractor;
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
import java.io.IOException;
import java.util.Arrays;
import java.util.Date;

import app.ui.actions.ActivityHost;
import app.clicks.ClickHandler;
import app.ui.actions.OwnerClickListener;
import helpers.BackgroundExecutor;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.ui.dialogs.WriteSettingsClickListener;
import app.ui.actions.DismissSheetListener;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.views.MarqueeTextView;
import ringtone.RingtoneSetter;

public final class TrackMoreOptionsClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 3 select their own branch, and any other value, 4 included, falls to the details
     * sheet.
     */
    public final int action;
    public final SearchResultsAdapter adapter;
    public final Track track;

    public TrackMoreOptionsClickListener(SearchResultsAdapter adapter, Track track, int action) {
        this.action = action;
        this.adapter = adapter;
        this.track = track;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                SearchResultsAdapter adapter = this.adapter;
                Track track = this.track;
                // A null parent means the layout's root layout parameters are not applied until
                // the dialog's setContentView attaches the view.
                View sheetView = adapter.inflater.inflate(R.layout.bottom_sheet_track_more_opt, null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(adapter.activity);
                bottomSheetDialog.setContentView(sheetView);
                ((MarqueeTextView) sheetView.findViewById(R.id.current_track_label_bottomSheet)).setText(track.getTitle());
                ((TextView) sheetView.findViewById(R.id.idTextViewAlbumNameCurrentSongNew)).setText(track.getAlbum());
                ((TextView) sheetView.findViewById(R.id.idTextViewArtistNameCurrentSongNew)).setText(track.getArtist());
                ((LinearLayout) sheetView.findViewById(R.id.idPlayNextLinearLayout)).setOnClickListener(new SearchResultMenuClickListener(adapter, track, bottomSheetDialog, 0));
                ((LinearLayout) sheetView.findViewById(R.id.idShareLinearLayout)).setOnClickListener(new TrackMoreOptionsClickListener(adapter, track, 1));
                ((LinearLayout) sheetView.findViewById(R.id.idAddToPlaylistLinearLayout)).setOnClickListener(new TrackMoreOptionsClickListener(adapter, track, 2));
                ((LinearLayout) sheetView.findViewById(R.id.idSetRingLinearLayout)).setOnClickListener(new TrackMoreOptionsClickListener(adapter, track, 3));
                ((LinearLayout) sheetView.findViewById(R.id.idTrackDetailsLinearLayout)).setOnClickListener(new TrackMoreOptionsClickListener(adapter, track, 4));
                ((LinearLayout) sheetView.findViewById(R.id.idDeleteFromDLinearLayout)).setOnClickListener(new SearchResultMenuClickListener(adapter, track, bottomSheetDialog, 1));
                // If the album art fails to load, the adapter's music drawable is shown. The
                // transforms run in order, so the image is cropped to fill the view and then given
                // corners of adapter.cornerRadius.
                RequestOptions requestOptions = (RequestOptions) new RequestOptions().error(adapter.musicIconDrawable).transform(new CenterCrop(), new RoundedCorners(adapter.cornerRadius));
                Glide.with(adapter.activity).load(track.getAlbumArt()).apply(requestOptions).into((ImageView) sheetView.findViewById(R.id.current_track_imageNew));
                // show() comes last, after every label and listener on the sheet has been set.
                bottomSheetDialog.show();
                return;
            }
            case 1: {
                SearchResultsAdapter adapter = this.adapter;
                Track track = this.track;
                String path = track.getPath();
                File share = new File(path);
                Activity activity = adapter.activity;
                Context applicationContext = activity.getApplicationContext();
                Intent intent;
                try {
                    // The authority is the package name plus ".provider". getUriForFile throws
                    // IllegalArgumentException when no provider is registered under that authority
                    // or the path is not one it exposes.
                    Uri contentUri = FileProvider.getUriForFile(applicationContext,
                            applicationContext.getApplicationContext().getPackageName() + ".provider", share);
                    // The read-permission flag lets the receiving app open the content URI.
                    // EXTRA_TEXT adds the app-link string next to the audio stream.
                    intent = new Intent()
                            .setAction(Intent.ACTION_SEND)
                            .putExtra(Intent.EXTRA_STREAM, contentUri)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            .setType("audio/*")
                            .putExtra(Intent.EXTRA_TEXT, applicationContext.getResources().getString(R.string.new_app_link));
                } catch (IllegalArgumentException e) {
                    // The file is outside the paths exposed by the provider
                    e.printStackTrace();
                    // The toast text is a literal rather than a string resource, so it is not
                    // localized.
                    Toast.makeText(applicationContext, "Could not share this file.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // createChooser always shows the app picker with the localized title, even when a
                // default share target exists.
                activity.startActivity(Intent.createChooser(intent, adapter.resources.getString(R.string.codding_Share_Music_File)));
                return;
            }
            case 2: {
                SearchResultsAdapter adapter = this.adapter;
                Track track = this.track;
                View sheetView = adapter.inflater.inflate(R.layout.bottom_sheet_add_playlist, null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(adapter.activity);

                // The row for creating a new playlist is handled by OwnerClickListener with only
                // the adapter. The track is not passed to that listener.
                ConstraintLayout newPlaylistLayout = (ConstraintLayout) sheetView.findViewById(R.id.idConstraintLayoutAddNewPlaylistOptions);
                MyRecyclerView playlistsList = (MyRecyclerView) sheetView.findViewById(R.id.playlists_list_new);
                newPlaylistLayout.setOnClickListener(new OwnerClickListener(adapter));

                // The content is set before the background task is queued, so the task gets the
                // same sheet view and list that the dialog displays.
                bottomSheetDialog.setContentView(sheetView);
                BackgroundExecutor.execute(new LoadSearchPlaylistsAction(adapter, sheetView, playlistsList, track, bottomSheetDialog));
                // show() is called right after the LoadSearchPlaylistsAction task is handed to
                // BackgroundExecutor, not after it finishes.
                bottomSheetDialog.show();
                return;
            }
            case 3: {
                SearchResultsAdapter adapter = this.adapter;
                Track track = this.track;
                ActivityHost context = adapter.activity;
                // Setting a ringtone needs the WRITE_SETTINGS permission
                if (!Settings.System.canWrite(context)) {
                    // Without write-settings access, the user is shown a dialog in place of the
                    // ringtone being set.
                    ActivityHost activity = adapter.activity;
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    dialogBuilder.setTitle("Set Ring Tone");
                    dialogBuilder.setMessage(R.string.dialog_message_set_ringtone);
                    // OK runs WriteSettingsClickListener for this activity. A null cancel listener
                    // just closes the dialog.
                    dialogBuilder.setPositiveButton(android.R.string.ok, new WriteSettingsClickListener(activity));
                    dialogBuilder.setNegativeButton(android.R.string.cancel, null);
                    dialogBuilder.create().show();
                } else {
                    // canWrite returned true in this branch, so RingtoneSetter runs with
                    // write-settings access already granted.
                    RingtoneSetter ringtoneSetter = new RingtoneSetter(adapter.activity);
                    ringtoneSetter.setRingtone(track);
                }
                return;
            }
            // This branch also catches any code other than 0 to 3, so an unknown code opens the
            // details sheet.
            default: {
                SearchResultsAdapter adapter = this.adapter;
                Track track = this.track;
                View sheetView = adapter.inflater.inflate(R.layout.bottom_sheet_track_info, null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(adapter.activity);
                bottomSheetDialog.setContentView(sheetView);

                File file = new File(track.getPath());
                MediaExtractor mediaExtractor = new MediaExtractor();
                // A failing setDataSource is only logged. The extractor is released either way,
                // and the sheet still opens.
                try {
                    mediaExtractor.setDataSource(track.getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mediaExtractor.release();


                ((TextView) sheetView.findViewById(R.id.idSongNameTrackInfo)).setText(track.getTitle());
                ((TextView) sheetView.findViewById(R.id.idFileNameTrackInfo)).setText(file.getName());
                ((TextView) sheetView.findViewById(R.id.idFileLocationTrackInfo)).setText(track.getPath());
                // file.length() is in bytes, so dividing twice by 1024 gives megabytes; for
                // example, 5,242,880 bytes gives 5.0. A missing file reports 0 bytes.
                double fileSizeInMb = file.length() / 1024.0 / 1024;
                TextView textView = (TextView) sheetView.findViewById(R.id.idFileSizeTrackInfo);
                // The one-element array is passed as the varargs, so 5.0 formats as "5.00". The
                // default locale decides the decimal separator, which may be a comma.
                String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(fileSizeInMb)}, 1));
                textView.setText(format + "Mb");
                ((TextView) sheetView.findViewById(R.id.idFileDateTrackInfo)).setText(new Date(file.lastModified()).toString());
                ((TextView) sheetView.findViewById(R.id.idFileTitleTrackInfo)).setText(track.getTitle());
                ((TextView) sheetView.findViewById(R.id.idFileFormatTrackInfo)).setText(FileUtils.getFormat(file));
                ((TextView) sheetView.findViewById(R.id.idFileLengthTrackInfo)).setText(CommonUtils.formatDuration(track.getDuration(), false, 1));
                ((TextView) sheetView.findViewById(R.id.idFileAlbumTrackInfo)).setText(track.getAlbum());
                ((TextView) sheetView.findViewById(R.id.idFileTypeTrackInfo)).setText(adapter.resources.getString(R.string.file_audio));

                ((TextView) sheetView.findViewById(R.id.idOkTextTrackInfo)).setOnClickListener(new DismissSheetListener(bottomSheetDialog, 3));
                ((TextView) sheetView.findViewById(R.id.idTextViewAdvanceInfo)).setOnClickListener(new ClickHandler(sheetView, adapter));

                // The sheet opens only after every field and both listeners are set.
                bottomSheetDialog.show();
                return;
            }
        }
    }
}

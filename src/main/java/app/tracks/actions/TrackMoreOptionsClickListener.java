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

import app.ui.actions2.ActivityHost;
import app.clicks.ClickHandler;
import app.ui.actions.ActionClickListener;
import helpers.BackgroundExecutor;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.ui.dialogs.OkClickListener;
import app.ui.actions2.BottomSheetClickListener;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.views.MarqueeTextView;
import ringtone.RingtoneSetter;

/**
 * One listener type for several buttons, chosen by `action`: 0 opens the options sheet, 1 shares,
 * 2 adds to a playlist, 3 sets a ringtone. Any other value, such as the 4 used below, shows track
 * info.
 */
public final class TrackMoreOptionsClickListener implements View.OnClickListener {
    public final int action;
    public final SearchResultsAdapter searchResultsAdapter;
    public final Track track;

    public TrackMoreOptionsClickListener(SearchResultsAdapter searchResultsAdapter, Track track, int action) {
        this.action = action;
        this.searchResultsAdapter = searchResultsAdapter;
        this.track = track;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                SearchResultsAdapter adapter = this.searchResultsAdapter;
                Track track = this.track;
                // Inflated without a parent because the bottom sheet becomes the parent in
                // `setContentView`.
                View view1 = adapter.inflater.inflate(R.layout.bottom_sheet_track_more_opt, null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(adapter.activity);
                bottomSheetDialog.setContentView(view1);
                ((MarqueeTextView) view1.findViewById(R.id.current_track_label_bottomSheet)).setText(track.getTitle());
                ((TextView) view1.findViewById(R.id.idTextViewAlbumNameCurrentSongNew)).setText(track.getAlbum());
                ((TextView) view1.findViewById(R.id.idTextViewArtistNameCurrentSongNew)).setText(track.getArtist());
                ((LinearLayout) view1.findViewById(R.id.idPlayNextLinearLayout)).setOnClickListener(new SearchResultMenuClickListener(adapter, track, bottomSheetDialog, 0));
                ((LinearLayout) view1.findViewById(R.id.idShareLinearLayout)).setOnClickListener(new TrackMoreOptionsClickListener(adapter, track, 1));
                ((LinearLayout) view1.findViewById(R.id.idAddToPlaylistLinearLayout)).setOnClickListener(new TrackMoreOptionsClickListener(adapter, track, 2));
                ((LinearLayout) view1.findViewById(R.id.idSetRingLinearLayout)).setOnClickListener(new TrackMoreOptionsClickListener(adapter, track, 3));
                ((LinearLayout) view1.findViewById(R.id.idTrackDetailsLinearLayout)).setOnClickListener(new TrackMoreOptionsClickListener(adapter, track, 4));
                ((LinearLayout) view1.findViewById(R.id.idDeleteFromDLinearLayout)).setOnClickListener(new SearchResultMenuClickListener(adapter, track, bottomSheetDialog, 1));
                // Transformations apply in order: the art is center-cropped first, then its
                // corners are rounded with `cornerRadius`. No placeholder is set, only an error
                // image.
                RequestOptions requestOptions = (RequestOptions) new RequestOptions().error(adapter.musicIconDrawable).transform(new CenterCrop(), new RoundedCorners(adapter.cornerRadius));
                Glide.with(adapter.activity).load(track.getAlbumArt()).apply(requestOptions).into((ImageView) view1.findViewById(R.id.current_track_imageNew));
                bottomSheetDialog.show();
                return;
            }
            case 1: {
                SearchResultsAdapter adapter2 = this.searchResultsAdapter;
                Track track2 = this.track;
                String path = track2.getPath();
                File share = new File(path);
                Activity activity = adapter2.activity;
                Context applicationContext = activity.getApplicationContext();
                Intent intent;
                try {
                    // The authority must equal the package name plus ".provider" to match the
                    // `FileProvider` declared for the app.
                    Uri contentUri = FileProvider.getUriForFile(applicationContext,
                            applicationContext.getApplicationContext().getPackageName() + ".provider", share);
                    // The read grant lets the receiving app open the content uri without storage
                    // permission.
                    intent = new Intent()
                            .setAction(Intent.ACTION_SEND)
                            .putExtra(Intent.EXTRA_STREAM, contentUri)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            .setType("audio/*")
                            .putExtra(Intent.EXTRA_TEXT, applicationContext.getResources().getString(R.string.new_app_link));
                } catch (IllegalArgumentException e) {
                    // The file is outside the paths exposed by the provider
                    e.printStackTrace();
                    Toast.makeText(applicationContext, "Could not share this file.", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.startActivity(Intent.createChooser(intent, adapter2.resources.getString(R.string.codding_Share_Music_File)));
                return;
            }
            case 2: {
                SearchResultsAdapter adapter3 = this.searchResultsAdapter;
                Track track3 = this.track;
                View view2 = adapter3.inflater.inflate(R.layout.bottom_sheet_add_playlist, null);
                BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(adapter3.activity);

                ConstraintLayout addNewPlaylistLinearLayout = (ConstraintLayout) view2.findViewById(R.id.idConstraintLayoutAddNewPlaylistOptions);
                MyRecyclerView myRecyclerView = (MyRecyclerView) view2.findViewById(R.id.playlists_list_new);
                addNewPlaylistLinearLayout.setOnClickListener(new ActionClickListener(adapter3));

                bottomSheetDialog2.setContentView(view2);
                // Playlists are loaded on the background executor, so showing the sheet is not
                // held up by that work.
                BackgroundExecutor.execute(new ApplyTrackSettingsAction(adapter3, view2, myRecyclerView, track3, bottomSheetDialog2));
                bottomSheetDialog2.show();
                return;
            }
            case 3: {
                SearchResultsAdapter adapter4 = this.searchResultsAdapter;
                Track track4 = this.track;
                ActivityHost context = adapter4.activity;
                // Setting a ringtone needs the WRITE_SETTINGS permission
                if (!Settings.System.canWrite(context)) {
                    ActivityHost activity = adapter4.activity;
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    dialogBuilder.setTitle("Set Ring Tone");
                    dialogBuilder.setMessage(R.string.dialog_message_set_ringtone);
                    dialogBuilder.setPositiveButton(android.R.string.ok, new OkClickListener(activity));
                    // A null listener means Cancel only dismisses the dialog.
                    dialogBuilder.setNegativeButton(android.R.string.cancel, null);
                    dialogBuilder.create().show();
                } else {
                    RingtoneSetter ringtoneSetter = new RingtoneSetter(adapter4.activity);
                    ringtoneSetter.setRingtone(track4);
                }
                return;
            }
            default: {
                SearchResultsAdapter adapter5 = this.searchResultsAdapter;
                Track track5 = this.track;
                View view3 = adapter5.inflater.inflate(R.layout.bottom_sheet_track_info, null);
                BottomSheetDialog bottomSheetDialog3 = new BottomSheetDialog(adapter5.activity);
                bottomSheetDialog3.setContentView(view3);

                File file2 = new File(track5.getPath());
                MediaExtractor mediaExtractor = new MediaExtractor();
                // A failed `setDataSource` is only logged. The sheet is still filled from the
                // `Track` fields and the `File`.
                try {
                    mediaExtractor.setDataSource(track5.getPath());
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                mediaExtractor.release();


                ((TextView) view3.findViewById(R.id.idSongNameTrackInfo)).setText(track5.getTitle());
                ((TextView) view3.findViewById(R.id.idFileNameTrackInfo)).setText(file2.getName());
                ((TextView) view3.findViewById(R.id.idFileLocationTrackInfo)).setText(track5.getPath());
                // Bytes to megabytes, e.g. 5,242,880 bytes gives 5.0, shown as "5.00Mb". A missing
                // file has length 0 and shows "0.00Mb".
                double fileSizeInMb = file2.length() / 1024.0 / 1024;
                TextView textView = (TextView) view3.findViewById(R.id.idFileSizeTrackInfo);
                // Formatting uses the default locale, so the decimal separator can be a comma,
                // e.g. "5,00".
                String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(fileSizeInMb)}, 1));
                textView.setText(format + "Mb");
                ((TextView) view3.findViewById(R.id.idFileDateTrackInfo)).setText(new Date(file2.lastModified()).toString());
                ((TextView) view3.findViewById(R.id.idFileTitleTrackInfo)).setText(track5.getTitle());
                ((TextView) view3.findViewById(R.id.idFileFormatTrackInfo)).setText(FileUtils.getFormat(file2));
                ((TextView) view3.findViewById(R.id.idFileLengthTrackInfo)).setText(CommonUtils.formatDuration(track5.getDuration(), false, 1));
                ((TextView) view3.findViewById(R.id.idFileAlbumTrackInfo)).setText(track5.getAlbum());
                ((TextView) view3.findViewById(R.id.idFileTypeTrackInfo)).setText(adapter5.resources.getString(R.string.file_audio));

                ((TextView) view3.findViewById(R.id.idOkTextTrackInfo)).setOnClickListener(new BottomSheetClickListener(bottomSheetDialog3, 3));
                ((TextView) view3.findViewById(R.id.idTextViewAdvanceInfo)).setOnClickListener(new ClickHandler(view3, adapter5));

                bottomSheetDialog3.show();
                return;
            }
        }
    }
}

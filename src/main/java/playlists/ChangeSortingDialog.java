/*
 * Builds and shows a bottom sheet for choosing one list's sort key and direction. The constructor
 * reads the stored flag for sortingType from AppConfig and adds one radio button per key that list
 * offers. It then checks the button and order matching the stored flag and wires OK to a
 * ClickHandler given this object and the sheet. The stored flag, the config, the inflated view and
 * the callback stay in public final fields alongside the sheet.
 */
package playlists;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.clicks.ClickHandler;
import app.playback.AppConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import musicplayer.audioplayer.mp3player.musicapps.R;

/**
 * Sort sheet for one list. sortingType: 0 tracks, 1 playlists, 2 a screen's tracks, 3 albums, 4 artists. Each sort
 * radio button's id is the sort flag the models order by; OK (ClickHandler kind 24) stores the
 * checked one, plus 1024 for descending, and runs callback when it changed.
 */
public final class ChangeSortingDialog {

    public final Activity activity;
    public final int sortingType;
    public final Function0<Unit> callback;
    public final AppConfig config;
    /**
     * The stored flag, including the 1024 descending bit. For example, 1025 means title,
     * descending.
     */
    public final int currentSorting;
    public final View view;

    public ChangeSortingDialog(Activity activity, int sortingType, Function0<Unit> callback) {
        this.activity = activity;
        this.sortingType = sortingType;
        this.callback = callback;
        this.config = AppConfig.getConfig(activity);
        // Types 0 and 2 both get the track keys below, but type 2 reads its own preference,
        // playlist_tracks_sorting, which defaults to 1 (title, ascending). Any unknown type falls
        // back to the track sorting.
        switch (sortingType) {
            case 1:
                currentSorting = config.getPlaylistSorting();
                break;
            case 2:
                currentSorting = config.prefs.getInt("playlist_tracks_sorting", 1);
                break;
            case 3:
                currentSorting = config.getAlbumSorting();
                break;
            case 4:
                currentSorting = config.getArtistSorting();
                break;
            default:
                currentSorting = config.getTrackSorting();
                break;
        }
        view = activity.getLayoutInflater().inflate(R.layout.dialog_change_sorting, null);

        // Flags as models.Track, Playlist, Album and Artist read them; 2 stands for the key each
        // model falls back to.
        RadioGroup sorting = (RadioGroup) view.findViewById(R.id.sorting_dialog_radio_sorting);
        switch (sortingType) {
            case 1:
                addOption(sorting, 1, R.string.sort_title);
                addOption(sorting, 2, R.string.sort_track_count);
                break;
            case 3:
                addOption(sorting, 1, R.string.sort_title);
                addOption(sorting, 32, R.string.sort_artist);
                addOption(sorting, 2, R.string.sort_year);
                break;
            case 4:
                addOption(sorting, 1, R.string.sort_name);
                addOption(sorting, 4, R.string.sort_album_count);
                addOption(sorting, 2, R.string.sort_track_count);
                break;
            default:
                addOption(sorting, 1, R.string.sort_title);
                addOption(sorting, 32, R.string.sort_artist);
                addOption(sorting, 2, R.string.sort_album);
                addOption(sorting, 4, R.string.sort_duration);
                break;
        }
        // Clearing the descending bit leaves the key, so 1025 gives 1. A key this list has no
        // button for, such as 4 stored for playlists (which offer only 1 and 2), falls back to 1,
        // title.
        int checked = currentSorting & ~1024;
        sorting.check(sorting.findViewById(checked) != null ? checked : 1);

        RadioGroup order = (RadioGroup) view.findViewById(R.id.sorting_dialog_radio_order);
        order.check((currentSorting & 1024) != 0 ? R.id.sorting_dialog_radio_descending : R.id.sorting_dialog_radio_ascending);

        // The sheet is shown only after both groups are checked, so it opens on the stored choice.
        BottomSheetDialog bottomSheet = new BottomSheetDialog(activity);
        bottomSheet.setContentView(view);
        ((Button) view.findViewById(R.id.sorting_dialog_ok)).setOnClickListener(new ClickHandler(this, bottomSheet));
        bottomSheet.show();
    }

    /**
     * Calling findViewById(flag) on the group finds the button with that id, which is how the
     * constructor detects a stored key this list lacks.
     */
    private void addOption(RadioGroup group, int flag, int label) {
        RadioButton button = new RadioButton(activity);
        button.setId(flag);
        button.setText(label);
        group.addView(button);
    }
}

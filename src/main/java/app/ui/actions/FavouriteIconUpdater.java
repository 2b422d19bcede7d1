/*
 * Runs on the UI thread to show the favourite state of the track in TrackActivity and to pass that
 * change on. It loads one of two drawables into the activity_track_favourite image with Glide,
 * broadcasts REFRESH_LIST through AppConfig, and calls TrackActivity.onFavouriteChanged.
 * AddCurrentTrackToFavouritesTask posts it with mode 0 after adding the track to playlist 1.
 */
package app.ui.actions;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.playback.AppConfig;
import com.bumptech.glide.Glide;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;

public final class FavouriteIconUpdater implements Runnable {
    // 0 shows the filled favourite icon, anything else the outlined one
    public final int mode;
    public final TrackActivity activity;

    public FavouriteIconUpdater(TrackActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The branches differ only in the icon. Each then broadcasts a list refresh and notifies the
     * activity, so open lists pick up the change.
     */
    @Override
    public final void run() {
        if (this.mode == 0) {
            TrackActivity activity = this.activity;
            // Glide gets a drawable that is already loaded, not a resource id. The cast below
            // requires activity_track_favourite to be an ImageView in the activity's current
            // layout.
            Drawable fav = activity.getResources().getDrawable(R.drawable.ic_baseline_favorite_24);
            // Loading with the application context binds the Glide request to the app rather than
            // to this activity's lifecycle.
            Glide.with(activity.getApplicationContext())
                    .load(fav)
                    .into((ImageView) activity.findViewById(R.id.activity_track_favourite));
            // The action string must match what the list receivers listen for, or they won't
            // reload.
            AppConfig.sendIntent(activity, "musicplayer.audioplayer.mp3player.musicapps.action.REFRESH_LIST");
            TrackActivity.onFavouriteChanged(activity);
        } else {
            TrackActivity activity = this.activity;
            Drawable fav = this.activity.getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24);
            Glide.with(activity.getApplicationContext())
                    .load(fav)
                    .into((ImageView) activity.findViewById(R.id.activity_track_favourite));
            AppConfig.sendIntent(activity, "musicplayer.audioplayer.mp3player.musicapps.action.REFRESH_LIST");
            TrackActivity.onFavouriteChanged(activity);
        }
    }
}

/*
 * Home-screen widget provider. Every update builds one RemoteViews from the widget layout, tints
 * it with the saved colours, fills in the title, artist and play or pause icon, and wires the
 * three buttons to PendingIntents that start MusicService. Updates come from the system's onUpdate
 * and from the two broadcasts handled in onReceive. The play state, and the track for every update
 * except TRACK_CHANGED, are read from MusicService's static members.
 */
package musicplayer.audioplayer.mp3player.musicapps.helpers;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import app.playback.AppConfig;
import app.util.MiscUtils;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

/**
 * The home-screen widget: the current song's title and artist, previous / play-pause / next
 * buttons, in the colours the configuration screen saves. The service sends it TRACK_CHANGED with
 * the NEW_TRACK extra when a track opens, and PLAY_STATE_CHANGED when playback starts or stops.
 */
public class MyWidgetProvider extends AppWidgetProvider {
    /**
     * Must equal MusicService's own ACTION prefix, because the service matches the whole action
     * string.
     */
    private static final String ACTION = "musicplayer.audioplayer.mp3player.musicapps.action.";

    /** The ids of the widgets placed on the home screen. */
    public static int[] getWidgetIds(Context context) {
        // Every placed instance of this provider; an empty array when none is on the home screen.
        return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, MyWidgetProvider.class));
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        update(context, appWidgetManager, appWidgetIds, MusicService.currentTrack);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive still dispatches the standard widget broadcasts, such as the update that
        // reaches onUpdate.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if ("TRACK_CHANGED".equals(action)) {
            // TRACK_CHANGED takes its track from the NEW_TRACK extra rather than
            // MusicService.currentTrack; a missing extra gives null.
            update(context, AppWidgetManager.getInstance(context), getWidgetIds(context), (Track) intent.getSerializableExtra("NEW_TRACK"));
        } else if ("PLAY_STATE_CHANGED".equals(action)) {
            update(context, AppWidgetManager.getInstance(context), getWidgetIds(context), MusicService.currentTrack);
        }
    }

    private void update(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, Track track) {
        AppConfig config = AppConfig.getConfig(context);
        int textColor = config.getWidgetTextColor();
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        MiscUtils.tintRemoteView(views, R.id.widget_background, config.getWidgetBgColor());
        views.setTextColor(R.id.song_info_title, textColor);
        views.setTextColor(R.id.song_info_artist, textColor);
        // setInt calls ImageView.setColorFilter(int) on each button, tinting its icon with the
        // text colour.
        views.setInt(R.id.previous_btn, "setColorFilter", textColor);
        views.setInt(R.id.play_pause_btn, "setColorFilter", textColor);
        views.setInt(R.id.next_btn, "setColorFilter", textColor);
        // A new RemoteViews replaces the whole widget, so with a null track the title and artist
        // show the layout's own text.
        if (track != null) {
            views.setTextViewText(R.id.song_info_title, track.getTitle());
            views.setTextViewText(R.id.song_info_artist, track.getArtist());
        }
        views.setImageViewResource(R.id.play_pause_btn, MusicService.isPlaying() ? R.drawable.ic_widget_pause : R.drawable.ic_widget_play);
        views.setOnClickPendingIntent(R.id.previous_btn, serviceIntent(context, "PREVIOUS", 1));
        views.setOnClickPendingIntent(R.id.play_pause_btn, serviceIntent(context, "PLAYPAUSE", 2));
        views.setOnClickPendingIntent(R.id.next_btn, serviceIntent(context, "NEXT", 3));
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }

    /**
     * Each button gets its own request code (1, 2, 3) and action, so the three PendingIntents stay
     * distinct; FLAG_UPDATE_CURRENT refreshes a matching one, and FLAG_IMMUTABLE supplies the
     * mutability flag Android 12 and later require.
     */
    private static PendingIntent serviceIntent(Context context, String action, int requestCode) {
        Intent intent = new Intent(context, MusicService.class);
        intent.setAction(ACTION + action);
        return PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}

package musicplayer.audioplayer.mp3player.musicapps.helpers;

import android.appwidget.AppWidgetProvider;

/** The home-screen widget; the service sends it TRACK_CHANGED with the NEW_TRACK extra. */
public class MyWidgetProvider extends AppWidgetProvider {
}

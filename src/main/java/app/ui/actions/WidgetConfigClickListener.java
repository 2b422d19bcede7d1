/*
 * Handles the widget setup screen's three click actions, chosen by mode. Saving applies bgColor to
 * the background of a new RemoteViews and pushes it to the target widgets. It then stores both
 * colors, broadcasts an update to MyWidgetProvider and finishes the activity with a result. The
 * other two modes open a color picker whose choice goes to a change action on the same activity.
 */
package app.ui.actions;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import app.playback.AppConfig;
import app.ui.dialogs.ColorPickerDialog;
import app.util.MiscUtils;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.WidgetConfigureActivity;
import musicplayer.audioplayer.mp3player.musicapps.helpers.MyWidgetProvider;

public final class WidgetConfigClickListener implements View.OnClickListener {
    // 0 saves the widget, 1 picks the background color, anything else the text color
    public final int mode;
    /**
     * Activity holding the chosen colors and the widget id that every mode reads.
     */
    public final WidgetConfigureActivity activity;

    public WidgetConfigClickListener(WidgetConfigureActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode == 0) {
            WidgetConfigureActivity host = this.activity;
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(host);
            // With no widget manager nothing is saved and the screen stays open.
            if (appWidgetManager != null) {
                RemoteViews views = new RemoteViews(host.getPackageName(), R.layout.widget);
                MiscUtils.tintRemoteView(views, R.id.widget_background, host.bgColor);
                // Opened from settings there is no widget id (0): the placed widgets are updated.
                int[] widgetIds = host.appWidgetId != 0 ? new int[]{host.appWidgetId} : MyWidgetProvider.getWidgetIds(host);
                appWidgetManager.updateAppWidget(widgetIds, views);
                // The colors are stored only after the views were pushed, each with its own apply.
                AppConfig config = AppConfig.getConfig(host);
                config.prefs.edit().putInt("widget_bg_color", host.bgColor).apply();
                config.prefs.edit().putInt("widget_text_color", host.textColor).apply();
                Intent updateIntent = new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, host, MyWidgetProvider.class);
                // Limits the update to these widgets.
                updateIntent.putExtra("appWidgetIds", widgetIds);
                host.sendBroadcast(updateIntent);
                // A measuring id is stored only while none is set, so a stored non-zero id is
                // kept. Opened from settings, the id written is 0, which leaves the slot free.
                if (AppConfig.getConfig(host).getWidgetIdToMeasure() == 0) {
                    AppConfig measureConfig = AppConfig.getConfig(host);
                    measureConfig.prefs.edit().putInt("widget_id_to_measure", host.appWidgetId).apply();
                }

                Intent resultIntent = new Intent();
                resultIntent.putExtra("appWidgetId", host.appWidgetId);
                // -1 is Activity.RESULT_OK; returning the widget id in the extras is what a widget
                // configuration result carries.
                host.setResult(-1, resultIntent);
                host.finish();
            }
        } else if (this.mode == 1) {
            WidgetConfigureActivity host = this.activity;
            // The background picker starts from opaqueBgColor, not bgColor.
            new ColorPickerDialog(host, host.opaqueBgColor, false, false, null, new WidgetBackgroundColorChangedAction(host), 28);
        } else {
            WidgetConfigureActivity host = this.activity;
            new ColorPickerDialog(host, host.textColor, false, false, null, new WidgetTextColorChangedAction(host), 28);
        }
    }
}

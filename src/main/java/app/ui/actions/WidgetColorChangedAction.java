package app.ui.actions;

import musicplayer.audioplayer.mp3player.musicapps.activities.WidgetConfigureActivity;

public final class WidgetColorChangedAction extends x9.j_2 implements w9.p_2 {
    public final WidgetConfigureActivity activity;

    public WidgetColorChangedAction(WidgetConfigureActivity widgetConfigureActivity) {
        super(2);
        this.activity = widgetConfigureActivity;
    }

    @Override
    public Object h(Object obj, Object obj2) {
        boolean confirmed = ((Boolean) obj).booleanValue();
        int color = ((Number) obj2).intValue();
        // The color applies only when the flag is true. Otherwise it is dropped and nothing is
        // redrawn.
        if (confirmed) {
            this.activity.opaqueBgColor = color;
            this.activity.applyBackgroundColor();
        }
        return n9.k_2.a;
    }
}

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
        boolean z = ((Boolean) obj).booleanValue();
        int intValue = ((Number) obj2).intValue();
        // The color applies only when the flag is true. Otherwise it is dropped and nothing is
        // redrawn.
        if (z) {
            this.activity.opaqueBgColor = intValue;
            this.activity.applyBackgroundColor();
        }
        return n9.k_2.a;
    }
}

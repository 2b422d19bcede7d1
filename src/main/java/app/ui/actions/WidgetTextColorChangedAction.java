package app.ui.actions;

import musicplayer.audioplayer.mp3player.musicapps.activities.WidgetConfigureActivity;

/** The text-colour twin of WidgetColorChangedAction: the colour chosen becomes the widget's text colour. */
public final class WidgetTextColorChangedAction extends x9.j_2 implements w9.p_2 {
    public final WidgetConfigureActivity activity;

    public WidgetTextColorChangedAction(WidgetConfigureActivity widgetConfigureActivity) {
        super(2);
        this.activity = widgetConfigureActivity;
    }

    @Override
    public Object h(Object obj, Object obj2) {
        boolean confirmed = ((Boolean) obj).booleanValue();
        int color = ((Number) obj2).intValue();
        if (confirmed) {
            this.activity.textColor = color;
            this.activity.applyTextColor();
        }
        return n9.k_2.a;
    }
}

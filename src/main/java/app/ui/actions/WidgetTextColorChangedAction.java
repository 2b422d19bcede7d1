/*
 * Takes a flag and a colour from a colour chooser. When the flag is true, it writes the colour to
 * the activity's textColor field and calls applyTextColor.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.activities.WidgetConfigureActivity;

/** The text-colour twin of WidgetBackgroundColorChangedAction: the colour chosen becomes the widget's text colour. */
public final class WidgetTextColorChangedAction extends Lambda implements Function2 {
    public final WidgetConfigureActivity activity;

    public WidgetTextColorChangedAction(WidgetConfigureActivity widgetConfigureActivity) {
        super(2);
        this.activity = widgetConfigureActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        boolean confirmed = ((Boolean) obj).booleanValue();
        int color = ((Number) obj2).intValue();
        // A false flag drops the colour, and applyTextColor is not called.
        if (confirmed) {
            this.activity.textColor = color;
            this.activity.applyTextColor();
        }
        return Unit.INSTANCE;
    }
}

/*
 * The result callback for the widget background colour chooser. It receives a flag and a colour;
 * on a true flag it stores the colour in the activity's opaqueBgColor and calls
 * applyBackgroundColor.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.activities.WidgetConfigureActivity;

public final class WidgetBackgroundColorChangedAction extends Lambda implements Function2 {
    public final WidgetConfigureActivity activity;

    public WidgetBackgroundColorChangedAction(WidgetConfigureActivity widgetConfigureActivity) {
        super(2);
        this.activity = widgetConfigureActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxing throws on a null or non-Boolean flag, and the colour must be a Number.
        boolean confirmed = ((Boolean) obj).booleanValue();
        int color = ((Number) obj2).intValue();
        // The color applies only when the flag is true. Otherwise it is dropped and nothing is
        // redrawn.
        if (confirmed) {
            this.activity.opaqueBgColor = color;
            this.activity.applyBackgroundColor();
        }
        return Unit.INSTANCE;
    }
}

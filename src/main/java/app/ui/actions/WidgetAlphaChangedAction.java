/*
 * Handles a new transparency value for the widget being configured. It turns the value into a
 * fraction and stores it on WidgetConfigureActivity with a recomputed background color. It then
 * tints the preview widget's background image with that color.
 */
package app.ui.actions;

import android.widget.ImageView;

import app.util.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.WidgetConfigureActivity;

public final class WidgetAlphaChangedAction extends Lambda implements Function1 {
    public final WidgetConfigureActivity activity;

    public WidgetAlphaChangedAction(WidgetConfigureActivity widgetConfigureActivity) {
        super(1);
        this.activity = widgetConfigureActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // The value is read as a percentage: 50 gives alpha 0.5 and 100 gives 1.0.
        int percent = ((Number) obj).intValue();
        WidgetConfigureActivity widgetConfigureActivity = this.activity;
        // Float division keeps fractions, so 37 gives 0.37; values outside 0 to 100 are passed on
        // unchanged.
        float alpha = ((float) percent) / 100.0f;
        try {
            widgetConfigureActivity.alpha = alpha;
            WidgetConfigureActivity widgetConfigureActivity2 = this.activity;
            // The color is always derived from opaqueBgColor, not from the current bgColor, so
            // repeated changes do not compound.
            widgetConfigureActivity2.bgColor = CommonUtils.adjustAlpha(widgetConfigureActivity2.opaqueBgColor, alpha);
            ImageView imageView = (ImageView) widgetConfigureActivity.findViewCached(R.id.config_player)
                    .findViewById(R.id.widget_background);
            Intrinsics.checkNotNullExpressionValue(imageView, "config_player.widget_background");
            // Uses the bgColor stored just above, so the preview matches the saved field.
            app.util.ViewColorUtils.setTint(imageView, widgetConfigureActivity.bgColor);
        } catch (Throwable th) {
            // A Throwable from any step above is caught here, so invoke still returns Unit. Fields
            // set before the failure keep their new values.
            kotlin.ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}

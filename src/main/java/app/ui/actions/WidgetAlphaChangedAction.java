package app.ui.actions;

import android.widget.ImageView;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.WidgetConfigureActivity;

public final class WidgetAlphaChangedAction extends x9.j_2 implements w9.l_2 {
    public final WidgetConfigureActivity activity;

    public WidgetAlphaChangedAction(WidgetConfigureActivity widgetConfigureActivity) {
        super(1);
        this.activity = widgetConfigureActivity;
    }

    @Override
    public Object i(Object obj) {
        // The value is read as a percentage: 50 gives alpha 0.5 and 100 gives 1.0.
        int percent = ((Number) obj).intValue();
        WidgetConfigureActivity widgetConfigureActivity = this.activity;
        float alpha = ((float) percent) / 100.0f;
        try {
            widgetConfigureActivity.alpha = alpha;
            WidgetConfigureActivity widgetConfigureActivity2 = this.activity;
            // The color is always derived from opaqueBgColor, not from the current bgColor, so
            // repeated changes do not compound.
            widgetConfigureActivity2.bgColor = d.d_2.d(widgetConfigureActivity2.opaqueBgColor, alpha);
            ImageView imageView = (ImageView) widgetConfigureActivity.findViewCached(R.id.config_player)
                    .findViewById(R.id.widget_background);
            t1.a_2.g(imageView, "config_player.widget_background");
            app.util.ViewColorUtils.setTint(imageView, widgetConfigureActivity.bgColor);
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
        return n9.k_2.a;
    }
}

/*
 * Reacts to banner ad events: a close is only logged, while a failed load logs the error, runs the
 * optional callback and clears the optional container.
 */
package ads;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;

public final class BannerAdListener extends z4.b_2 {
    public final Function0<Unit> callback;
    public final FrameLayout container;

    public BannerAdListener(Function0<Unit> callback, FrameLayout container) {
        this.callback = callback;
        this.container = container;
    }

    @Override
    public void c() {
        AppLog.log("onAdClosed ");
    }

    @Override
    public void d(adsapi.LoadAdError error) {
        // Throws at once if called with a null error, before anything is logged or cleared.
        Intrinsics.checkNotNullParameter(error, "errorCode");
        AppLog.log("onADFailed AM " + error);
        if (callback != null) {
            callback.invoke();
        }
        if (container != null) {
            // GONE also gives back the container's layout space, and removeAllViews then leaves it
            // with no children.
            container.setVisibility(View.GONE);
            container.removeAllViews();
        }
    }
}

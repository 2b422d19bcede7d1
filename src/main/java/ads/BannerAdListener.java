package ads;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;

/**
 * Banner listener. On a load failure it calls callback first, then hides and empties container.
 * Either may be null.
 */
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
        // A null error throws here, before logging, the callback or any change to the container.
        Intrinsics.checkNotNullParameter(error, "errorCode");
        AppLog.log("onADFailed AM " + error);
        Function0 function0 = callback;
        if (function0 != null) {
            function0.invoke();
        }
        FrameLayout frameLayout = container;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
        FrameLayout frameLayout2 = container;
        if (frameLayout2 != null) {
            frameLayout2.removeAllViews();
        }
    }
}

package ads.appopen;

import com.blue.line.adsmanager.aoa.AppOpenManager;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import logging.AppLog;

import adsapi.AdError;
import adsapi.FullScreenContentCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;
    public final Function0<Unit> onShownCallback;

    public AppOpenFullScreenCallback(AppOpenManager appOpenManager, Function0<Unit> onShownCallback) {
        this.appOpenManager = appOpenManager;
        this.onShownCallback = onShownCallback;
    }

    /**
     * Called when the ad dismisses full screen content
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // The shown ad is dropped and the flag cleared before loadAd is called, so the new load
        // starts from a state with no ad on screen.
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowingAd = false;
        appOpenManager.loadAd();

        // onAdClosed is optional and runs only after the reload has been started.
        if (appOpenManager.onAdClosed != null) {
            appOpenManager.onAdClosed.invoke();
        }
    }

    /**
     * Called when ad fails to show.
     *
     * @param adError the error
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failure to show is reported to onAdClosed the same way as a dismissal.
        if (appOpenManager.onAdClosed != null) {
            appOpenManager.onAdClosed.invoke();
        }
        AppLog.log(Intrinsics.stringPlus("AOA Ad Failed To Show Full-Screen Content: ", adError.message));
    }

    /**
     * Called when ad is shown.
     * Set isShowingAd = true
     */
    @Override
    public void onAdShowedFullScreenContent() {
        appOpenManager.isShowingAd = true;
        // onShownCallback runs when the ad appears. It may be null.
        if (onShownCallback != null) {
            onShownCallback.invoke();
        }
    }
}

package ads.appopen;

import com.blue.line.adsmanager.aoa.AppOpenManager;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;

import adsapi.LoadAdError;

import openads.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.LoadCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    /**
     * Called when ad fails to load.
     *
     * @param loadAdError error
     */

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load only logs. appOpenAd keeps its previous value, and no retry is started
        // here.
        AppLog.log(Intrinsics.stringPlus("AOA Ad Failed To Load, Reason: ", loadAdError.describe()));
    }

    /**
     * Called when ad is loaded and ready to be displayed.
     *
     * @param ad loaded ad
     */
    @Override
    public void onAdLoaded(Object ad) {
        // The cast throws ClassCastException for anything other than an AppOpenAd.
        AppOpenAd appOpenAd = (AppOpenAd) ad;
        appOpenManager.appOpenAd = appOpenAd;
        long loadTime = appOpenManager.getCurrentTime();
        // The load time is persisted under loadTimeKey. apply() writes asynchronously.
        appOpenManager.preferences.edit().putLong(appOpenManager.loadTimeKey, loadTime).apply();
        AppLog.log("Ad Loaded AOA");
    }
}

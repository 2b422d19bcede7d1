// Stand-in for the ads manager's (com.blue.line.adsmanager) app-open ad manager: shows no ad.
package com.blue.line.adsmanager.aoa;

import android.app.Application;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Loads no ad and watches no activity, so no app-open ad is ever shown. */
public final class AppOpenManager {
    public openads.AppOpenAd appOpenAd;
    public boolean isShowingAd;
    public int adShowCount;
    public Function0<Unit> onAdClosed;
    public SharedPreferences preferences;
    public String loadTimeKey;

    public AppOpenManager(Application application, e3.b_2 config, String adUnitId, z4.e_2 adRequest,
                          int orientation, int maxShowCount, Function0<Unit> callback) {
    }

    /** Loads no ad. */
    public void loadAd() {
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }
}

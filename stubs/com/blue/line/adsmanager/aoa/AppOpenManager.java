// Stand-in for the ads manager's (com.blue.line.adsmanager) app-open ad manager: shows no ad.
package com.blue.line.adsmanager.aoa;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Loads no ad and watches no activity, so no app-open ad is ever shown. */
public final class AppOpenManager {
    public AppOpenManager(Application application, e3.b_2 config, String adUnitId, z4.e_2 adRequest,
                          int orientation, int maxShowCount, Function0<Unit> callback) {
    }
}

/*
 * A no-argument Kotlin function that adds one to the app open manager's adShowCount each time it
 * is invoked and returns Unit.
 */
package ads.appopen;

import com.blue.line.adsmanager.aoa.AppOpenManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AppOpenShowCounter extends Lambda implements Function0 {
    public final AppOpenManager appOpenManager;

    public AppOpenShowCounter(AppOpenManager appOpenManager) {
        super(0);
        this.appOpenManager = appOpenManager;
    }

    @Override
    public Object invoke() {
        appOpenManager.adShowCount++;
        return Unit.INSTANCE;
    }
}

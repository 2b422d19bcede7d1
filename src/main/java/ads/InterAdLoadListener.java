/*
 * Receives the outcome of an interstitial ad load and routes it to caller callbacks. A failure
 * logs the message and runs failureCallback if present. A success attaches an
 * InterAdFullScreenCallback built from the same callbacks and settings, then gives the ad to
 * loadedCallback inside an InterAdPair.
 */
package ads;

import android.content.Context;

import com.blue.line.adsmanager.ADUnitType;
import com.blue.line.adsmanager.InterAdPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import logging.AppLog;

public final class InterAdLoadListener extends f5.b_2 {
    public final Context context;
    public final boolean autoShow;
    public final ADUnitType adUnitType;
    public final Function1<InterAdPair, Unit> loadedCallback;
    public final Function0<Unit> failureCallback;
    public final Function0<Unit> closeCallback;

    public InterAdLoadListener(Function0<Unit> failureCallback,
                               Function1<? super InterAdPair, Unit> loadedCallback,
                               Function0<Unit> closeCallback,
                               boolean autoShow, Context context, ADUnitType adUnitType) {
        this.failureCallback = failureCallback;
        // Unchecked cast that only drops the wildcard from the parameter type; nothing is checked
        // at runtime.
        this.loadedCallback = (Function1<InterAdPair, Unit>) loadedCallback;
        this.closeCallback = closeCallback;
        this.autoShow = autoShow;
        this.context = context;
        this.adUnitType = adUnitType;
    }

    @Override
    public void a(adsapi.LoadAdError loadAdError) {
        AppLog.log("onFailed Inter AM " + loadAdError.message);
        if (failureCallback != null) {
            failureCallback.invoke();
        }
    }

    @Override
    public void b(Object ad) {
        f5.a_2 interstitialAd = (f5.a_2) ad;
        AppLog.log("onAdLoaded Inter AM");

        // Attached before loadedCallback runs, so whatever the receiver does with the pair already
        // has this callback in place.
        interstitialAd.b(new InterAdFullScreenCallback(closeCallback, autoShow, context, adUnitType, loadedCallback, failureCallback));
        if (loadedCallback != null) {
            loadedCallback.invoke(new InterAdPair(interstitialAd));
        }
    }
}

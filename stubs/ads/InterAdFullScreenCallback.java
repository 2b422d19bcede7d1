// Stand-in for the ads manager's (com.blue.line.adsmanager) full-screen callback of an
// interstitial: closing the ad runs closeCallback, a failure to show runs failureCallback.
package ads;

import android.content.Context;

import com.blue.line.adsmanager.ADUnitType;
import com.blue.line.adsmanager.InterAdPair;

import adsapi.AdError;
import adsapi.FullScreenContentCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InterAdFullScreenCallback extends FullScreenContentCallback {
    public final Function0<Unit> closeCallback;
    public final Function0<Unit> failureCallback;

    public InterAdFullScreenCallback(Function0<Unit> closeCallback, boolean autoShow, Context context, ADUnitType adUnitType,
                                     Function1<InterAdPair, Unit> loadedCallback, Function0<Unit> failureCallback) {
        this.closeCallback = closeCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (closeCallback != null) {
            closeCallback.invoke();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        if (failureCallback != null) {
            failureCallback.invoke();
        }
    }
}

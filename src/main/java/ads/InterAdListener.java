/*
 * Function object called with the loaded interstitial pair. invoke stores the pair on app first
 * and then runs onComplete, so the pair is already in place when the continuation runs. It returns
 * Unit.
 */
package ads;

import com.blue.line.adsmanager.InterAdPair;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import musicplayer.audioplayer.mp3player.musicapps.App;

/**
 * Loaded callback of the splash interstitial. The ad is kept in the app's appOpenManager field,
 * then onComplete runs, so the splash goes on with the ad loaded but not shown.
 */
public final class InterAdListener implements Function1<InterAdPair, Unit> {
    public final App app;
    public final Function0<Unit> onComplete;

    public InterAdListener(App app, Function0<Unit> onComplete) {
        this.app = app;
        this.onComplete = onComplete;
    }

    @Override
    public Unit invoke(InterAdPair interAdPair) {
        app.appOpenManager = interAdPair;
        onComplete.invoke();
        return Unit.INSTANCE;
    }
}

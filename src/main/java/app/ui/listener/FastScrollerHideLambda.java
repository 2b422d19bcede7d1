/*
 * Wraps a call to the scroller's hide as a no-argument function returning Unit, so it can be
 * passed wherever a Function0 is expected.
 */
package app.ui.listener;

import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FastScrollerHideLambda extends Lambda implements Function0 {
    public final FastScroller scroller;

    @Override
    public Object invoke() {
        scroller.hide();
        return Unit.INSTANCE;
    }

    public FastScrollerHideLambda(FastScroller fastScroller) {
        super(0);
        this.scroller = fastScroller;
    }
}

/*
 * Runs one of three fade steps for the fast scroller, chosen by action. 0 fades the handle out. 1
 * fades the bubble out and chains step 2 to run when that fade ends. Any other value clears the
 * bubble text. The bubble and handle are read from the scroller each time a step runs, not when
 * the runnable is built.
 */
package app.ui.listener;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller;

import kotlin.jvm.internal.Intrinsics;

public final class FastScrollerRunnable implements Runnable {
    public final int action;
    public final FastScroller scroller;

    public FastScrollerRunnable(FastScroller fastScroller, int action) {
        this.action = action;
        this.scroller = fastScroller;
    }


    @Override
    public final  void run() {
        switch (action) {


            case 1: {
                FastScroller sc = scroller;
                Intrinsics.checkNotNullParameter(sc, "this$0");
                TextView bubbleText = sc.bubble;

                // A missing bubble or animator skips the fade, and then no clearing step is
                // scheduled.
                if (bubbleText != null) {
                    ViewPropertyAnimator animatedBubbleText = bubbleText.animate();
                    if (animatedBubbleText != null) {
                        ViewPropertyAnimator animatedBubbleTextFinal = animatedBubbleText.alpha(0.0F);
                        if (animatedBubbleTextFinal != null) {
                            // The follow-up runs only after the fade animation completes, so the
                            // text stays visible while the bubble fades.
                            animatedBubbleTextFinal.withEndAction(new FastScrollerRunnable(sc, 2));
                        }
                    }
                }
                return;
            }

            default: {
                FastScroller sc1 = scroller;
                Intrinsics.checkNotNullParameter(sc1, "this$0");
                TextView bubbleText2 = sc1.bubble;
                Float alpha;
                if (bubbleText2 == null) {
                    alpha = null;
                } else {
                    alpha = bubbleText2.getAlpha();
                }
                // Text is cleared only if the bubble is still fully transparent. A bubble shown
                // again before this step keeps its text.
                if (alpha != null && alpha.floatValue() == 0.0F) {
                    TextView bubbleText3 = sc1.bubble;
                    if (bubbleText3 != null) {
                        bubbleText3.setText("");
                    }
                }
                return;
            }

            case 0:
                FastScroller sc2 = scroller;

                Intrinsics.checkNotNullParameter(sc2, "this$0");


                View handle = sc2.handle;

                // Unlike the bubble, the handle must be non-null here or this check throws.
                Intrinsics.checkNotNull(handle);


                handle.animate().alpha(0.0F).start();
        }
    }
}

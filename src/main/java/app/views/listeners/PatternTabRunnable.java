package app.views.listeners;

import com.andrognito.patternlockview.PatternLockView;
import com.simplemobiletools.commons.views.MyTextView;
import com.simplemobiletools.commons.views.PatternTab;

import kotlin.jvm.internal.Intrinsics;

import musicplayer.audioplayer.mp3player.musicapps.R;

/**
 * Type 0 sends the stored hash n with 0 to the hash listener; any other type calls clearPattern() on the
 * pattern view and, when o is empty, clears n and restores the title.
 */
public final class PatternTabRunnable implements Runnable {
    public final PatternTab patternTab;
    public final int type;

    public  PatternTabRunnable(PatternTab patternTab, int type) {
        this.patternTab = patternTab;
        this.type = type;
    }


    @Override   //java.lang.Runnable
    public final void run() {
        switch(type) {
            case 0: {
                PatternTab patternTab = this.patternTab;
                Intrinsics.checkNotNullParameter(patternTab, "this$0");
                patternTab.getHashListener().receivedHash(patternTab.n, 0);
                return;
            }
            default: {
                PatternTab patternTab = this.patternTab;
                Intrinsics.checkNotNullParameter(patternTab, "this$0");
                ((PatternLockView)patternTab.c(R.id.pattern_lock_view)).clearPattern();

                // When o is not empty, n and the title are left as they are.
                boolean isEmpty = patternTab.o.length() == 0;
                if(isEmpty) {
                    patternTab.n = "";
                    ((MyTextView)patternTab.c(R.id.pattern_lock_title)).setText(R.string.insert_pattern);
                    return;
                }

                return;
            }
        }
    }
}

// Stand-in for andrognito's pattern-lock view (the library is not served): a plain view, with the
// member the app calls.
package com.andrognito.patternlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PatternLockView extends View {
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only redraws; the library's view also clears its pattern.
     */
    public void clearPattern() {
        invalidate();
    }
}

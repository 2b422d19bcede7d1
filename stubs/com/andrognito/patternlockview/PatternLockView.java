// Stand-in for andrognito's pattern-lock view (the library is not served): a plain view that keeps
// the drawn pattern, with the member the app calls.
package com.andrognito.patternlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {
    public final List<Integer> pattern = new ArrayList<>();

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearPattern() {
        pattern.clear();
        invalidate();
    }
}

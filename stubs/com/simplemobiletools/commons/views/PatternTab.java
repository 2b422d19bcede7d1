// Stand-in for Simple Mobile Tools commons' PatternTab.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PatternTab extends RelativeLayout {
    public PatternTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

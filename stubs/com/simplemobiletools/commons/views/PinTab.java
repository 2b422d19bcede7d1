// Stand-in for Simple Mobile Tools commons' PinTab.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PinTab extends RelativeLayout {
    public PinTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

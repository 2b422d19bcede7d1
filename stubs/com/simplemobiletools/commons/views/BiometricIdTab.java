// Stand-in for Simple Mobile Tools commons' BiometricIdTab.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BiometricIdTab extends RelativeLayout {
    public BiometricIdTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for Simple Mobile Tools commons' FingerprintTab.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * This stub never listens for a fingerprint, unlike commons' tab, which scans and reports a match.
 */
public class FingerprintTab extends RelativeLayout {
    public FingerprintTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

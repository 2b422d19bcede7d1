// Stand-in for Simple Mobile Tools commons' MyFloatingActionButton.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Unlike the commons class, this stub has no setColors, so nothing recolours it.
 */
public class MyFloatingActionButton extends FloatingActionButton {
    public MyFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

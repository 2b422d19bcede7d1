// Stand-in for Simple Mobile Tools commons' MyTextInputLayout.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Unlike the commons class, this stub has no setColors, so nothing recolours it.
 */
public class MyTextInputLayout extends TextInputLayout {
    public MyTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for Simple Mobile Tools commons' MyCompatRadioButton.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Unlike the commons class, this stub has no setColors, so nothing recolours it.
 */
public class MyCompatRadioButton extends AppCompatRadioButton {
    public MyCompatRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

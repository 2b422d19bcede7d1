// Stand-in for Simple Mobile Tools commons' BiometricIdTab.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import interfaces.HashReceiver;

/**
 * This stub has no layout and never opens the biometric prompt, unlike commons' tab, which opens
 * it from a button.
 */
public class BiometricIdTab extends RelativeLayout {
    public BiometricIdTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // ActionClickListener kind 1: who receives the hash, and the activity that hosts the prompt.
    public HashReceiver hashListener;
    public FragmentActivity biometricPromptHost;
}

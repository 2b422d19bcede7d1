// Stand-in for Simple Mobile Tools commons' PatternTab: the drawn and the required hash, and the
// members the pattern tab's runnable calls.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import interfaces.HashReceiver;

/**
 * This stub has no pattern view, so drawing never fills n, unlike commons' tab, which hashes the
 * drawn pattern.
 */
public class PatternTab extends RelativeLayout {
    public static int r;

    /** The hash of the pattern drawn. */
    public String n = "";
    /** The hash that must be matched; empty when a new pattern is set. */
    public String o = "";
    public HashReceiver hashListener;

    public PatternTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HashReceiver getHashListener() {
        return hashListener;
    }

    public View c(int id) {
        return findViewById(id);
    }
}

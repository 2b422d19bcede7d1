// Stand-in for Simple Mobile Tools commons' PinTab: the pin typed so far and the members the pin
// pad's listener calls.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import interfaces.HashReceiver;

public class PinTab extends RelativeLayout {
    public static int r;

    /** The pin typed so far. */
    public String p = "";
    public HashReceiver hashListener;

    public PinTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a digit, up to ten. */
    public void e(String digit) {
        if (p.length() < 10) {
            p = p + digit;
            f();
        }
        performHapticFeedback(0);
    }

    /** Shows the typed pin as one star a digit. */
    public void f() {
        setContentDescription(new String(new char[p.length()]).replace('\0', '*'));
    }

    /** The OK key: hands the pin's SHA-1 to the hash listener (type 1, pin). */
    public static void c(PinTab pinTab, View view) {
        // On an empty pin this stub returns silently and otherwise hands over the hash at once,
        // where commons shows a toast on empty input and asks for a new pin twice.
        if (pinTab.p.isEmpty() || pinTab.hashListener == null) {
            return;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(pinTab.p.getBytes(StandardCharsets.UTF_8));
            pinTab.hashListener.receivedHash(String.format("%040x", new BigInteger(1, digest)), 1);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

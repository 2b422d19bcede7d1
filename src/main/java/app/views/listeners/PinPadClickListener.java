/*
 * Maps clicks on a PIN pad to actions on a PinTab, with type choosing the key. Digit keys pass a
 * one-character string to e(). Type 1 removes the last character of p, calls f() and gives haptic
 * feedback. Type 2 hands the click to the static PinTab.c.
 */
package app.views.listeners;

import android.view.View;

import com.simplemobiletools.commons.views.PinTab;

import extensions.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class PinPadClickListener implements View.OnClickListener {
    public final PinTab pinTab;
    public final int type;

    public PinPadClickListener(PinTab pinTab, int type) {
        this.type = type;
        this.pinTab = pinTab;
    }

    @Override  //android.view.View.OnClickListener
    public final void onClick(View v) {
        // Type numbers and digits do not line up. Type 0 gives "0", and types 3 to 10 give the
        // digit type minus 2, so type 7 gives "5". Every other value, such as 11 or a negative
        // number, gives "9".
        switch(this.type) {
            case 0: {
                PinTab pinTab = this.pinTab;
                Intrinsics.checkNotNullParameter(pinTab, "this$0");
                pinTab.e("0");
                return;
            }
            case 1: {
                PinTab pinTab = this.pinTab;
                Intrinsics.checkNotNullParameter(pinTab, "this$0");

                // On an empty p nothing is removed and f() is skipped, but haptic feedback still
                // runs.
                boolean hasDigits =  pinTab.p.length() > 0;
                if(hasDigits) {
                    // Drops only the final character, e.g. "1234" becomes "123".
                    pinTab.p = pinTab.p.substring(0, pinTab.p.length() - 1);
                    pinTab.f();
                }

                ViewExtensions.performHapticFeedback(pinTab);
                return;
            }
            // Passes both the tab and the clicked view to the static PinTab.c.
            case 2:
                PinTab.c(this.pinTab,v);
                return;
            case 3: {
                PinTab pinTab = this.pinTab;
                Intrinsics.checkNotNullParameter(pinTab, "this$0");
                pinTab.e("1");
                return;
            }
            case 4: {
                PinTab pinTab = this.pinTab;
                Intrinsics.checkNotNullParameter(pinTab, "this$0");
                pinTab.e("2");
                return;
            }
            case 5: {
                PinTab pinTab = this.pinTab;
                Intrinsics.checkNotNullParameter(pinTab, "this$0");
                pinTab.e("3");
                return;
            }
            case 6: {
                PinTab pinTab = this.pinTab;
                Intrinsics.checkNotNullParameter(pinTab, "this$0");
                pinTab.e("4");
                return;
            }
            case 7: {
                PinTab pinTab = this.pinTab;
                Intrinsics.checkNotNullParameter(pinTab, "this$0");
                pinTab.e("5");
                return;
            }
            case 8: {
                PinTab pinTab = this.pinTab;
                Intrinsics.checkNotNullParameter(pinTab, "this$0");
                pinTab.e("6");
                return;
            }
            case 9: {
                PinTab pinTab = this.pinTab;
                Intrinsics.checkNotNullParameter(pinTab, "this$0");
                pinTab.e("7");
                return;
            }
            case 10: {
                PinTab pinTab = this.pinTab;
                Intrinsics.checkNotNullParameter(pinTab, "this$0");
                pinTab.e("8");
                return;
            }
            default: {
                PinTab pinTab = this.pinTab;
                Intrinsics.checkNotNullParameter(pinTab, "this$0");
                pinTab.e("9");
                return;
            }
        }
    }
}

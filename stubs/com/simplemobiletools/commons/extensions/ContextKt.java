// Stand-in for Simple Mobile Tools commons' Context extensions (ContextKt).
package com.simplemobiletools.commons.extensions;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.simplemobiletools.commons.helpers.ConstantsKt;

public final class ContextKt {
    private ContextKt() {
    }

    public static void toast(Context context, int id, int length) {
        toast(context, context.getString(id), length);
    }

    /** Shows the message from any thread; a finishing or destroyed activity shows nothing. */
    public static void toast(Context context, String msg, int length) {
        if (ConstantsKt.isOnMainThread()) {
            doToast(context, msg, length);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> doToast(context, msg, length));
        }
    }

    public static void showErrorToast(Context context, Exception exception, int length) {
        showErrorToast(context, exception.toString(), length);
    }

    public static void showErrorToast(Context context, String msg, int length) {
        // This stub formats a fixed English "Error: %s", where commons takes the translated error
        // text from its string resources.
        toast(context, String.format("Error: %s", msg), length);
    }

    private static void doToast(Context context, String message, int length) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        Toast.makeText(context.getApplicationContext(), message, length).show();
    }
}

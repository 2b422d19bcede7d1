/*
 * Stateless static helpers behind a private constructor: time and colour formatting, plus intents
 * for mail and web pages, both launched through ContextUtils.launchActivityIntent.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import extensions.ContextUtils;

import java.util.Locale;

/** The app's small shared helpers. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * A duration in seconds as "mm:ss", or "hh:mm:ss" from one hour on (or always, with
     * forceShowHours). defaults is the default-argument mask of the calls: bit 1 leaves
     * forceShowHours at false.
     */
    public static String formatDuration(int seconds, boolean forceShowHours, int defaults) {
        if ((defaults & 1) != 0) {
            forceShowHours = false;
        }
        // Capacity 8 is the length of "hh:mm:ss"; hours past 99 just grow the builder.
        StringBuilder sb = new StringBuilder(8);
        // E.g. 3725 gives hours 1, minutes 2 (3725 % 3600 = 125, then /60) and secs 5, so
        // "01:02:05"; 125 gives "02:05". The % 3600 keeps minutes under 60 when hours are shown.
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (seconds >= 3600 || forceShowHours) {
            // Digits follow the default locale, as String.format does with it.
            sb.append(String.format(Locale.getDefault(), "%02d", hours)).append(':');
        }
        sb.append(String.format(Locale.getDefault(), "%02d", minutes));
        sb.append(':').append(String.format(Locale.getDefault(), "%02d", secs));
        return sb.toString();
    }

    /** The colour with its alpha multiplied by factor (an opaque colour and 0.5 give half alpha). */
    public static int adjustAlpha(int color, float factor) {
        // E.g. alpha 128 with factor 0.25 gives 32; the colour channels are kept.
        int alpha = Math.round(Color.alpha(color) * factor);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** Opens the user's mail app with a message to address, its subject and body filled in. */
    public static void sendEmail(Activity activity, String address, String subject, String body) {
        // A mailto URI with ACTION_SENDTO lets only mail apps answer.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        ContextUtils.launchActivityIntent(activity, intent);
    }

    /** Opens the page in the browser; with newTask it opens in a task of its own. */
    public static void openUrl(Activity activity, String url, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ContextUtils.launchActivityIntent(activity, intent);
    }
}

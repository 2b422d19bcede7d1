// Stand-in for Simple Mobile Tools commons' String extensions (StringKt).
package com.simplemobiletools.commons.extensions;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.text.Normalizer;
import java.util.Locale;

public final class StringKt {
    private static final String[] AUDIO_EXTENSIONS = {".mp3", ".wav", ".wma", ".ogg", ".m4a", ".opus", ".flac", ".aac"};

    private StringKt() {
    }

    /** Tells from the file name alone whether the path is an audio file. */
    public static boolean isAudioFast(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        for (String extension : AUDIO_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /** Drops accents, so "é" matches "e". */
    public static String normalizeString(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    /**
     * Colours the first match of textToHighlight in text (every match when highlightAll), ignoring
     * case and accents.
     */
    public static SpannableString highlightTextPart(String text, String textToHighlight, int color, boolean highlightAll) {
        SpannableString spannable = new SpannableString(text);
        if (textToHighlight.isEmpty()) {
            return spannable;
        }
        String haystack = normalizeString(text).toLowerCase(Locale.ROOT);
        String needle = textToHighlight.toLowerCase(Locale.ROOT);
        int start = haystack.indexOf(needle);
        while (start >= 0) {
            int end = Math.min(start + textToHighlight.length(), text.length());
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            if (!highlightAll) {
                break;
            }
            start = haystack.indexOf(needle, start + textToHighlight.length());
        }
        return spannable;
    }
}

/*
 * Small helpers for Okio sources, float rounding and reading numeric system properties.
 * getSystemLong reads a property and parses it by hand as a signed decimal long. It returns the
 * default when the property is absent or unreadable. A present value must parse and fall within
 * min..max, or an IllegalStateException is thrown. The $default variants use mask bits to swap in
 * default bounds before calling getSystemLong.
 */
package app.util;

import java.io.InputStream;

import okio.BufferedSource;
import okio.Okio;
import okio.RealBufferedSource;
import okio.Source;

import kotlin.jvm.internal.Intrinsics;

public class SystemUtilsKt {
    public static final BufferedSource buffer(Source source) {
        return new RealBufferedSource(source);
    }

    public static final int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // NaN is rejected because Math.round would turn it into 0. Halves round upward, so 2.5f
        // gives 3 and -2.5f gives -2.
        return Math.round(value);
    }

    public static final Source source(InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "$this$source");
        return Okio.source(inputStream);
    }

    public static final long getSystemLong(String property, long defaultValue, long min, long max) {
        // A SecurityException while reading counts as absent, so the default is returned without a
        // range check.
        String value = getSystemProperty(property);
        if (value != null) {
            Intrinsics.checkNotNullParameter(value, "<this>");
            kotlin.text.CharsKt.checkRadix(10);
            int length = value.length();
            Long parsed = null;
            // Parses the value as a decimal long; parsed stays null when it is malformed or overflows
            parse:
            if (length != 0) {
                boolean isNegative = true;
                int i = 0;
                char firstChar = value.charAt(0);
                // Digits are accumulated as a negative number so that Long.MIN_VALUE, which has no
                // positive counterpart, can be parsed. limitForSign is the lowest total allowed:
                // -Long.MAX_VALUE for unsigned or plus-signed input, and Long.MIN_VALUE after a
                // minus sign.
                long limitForSign = -9223372036854775807L;
                // A first character below '0' must be a sign. A lone sign, an empty value or any
                // non-digit makes parsed stay null.
                if (firstChar < '0') {
                    if (length == 1) {
                        break parse;
                    }
                    if (firstChar == '-') {
                        limitForSign = Long.MIN_VALUE;
                        i = 1;
                    } else {
                        if (firstChar != '+')
                            break parse;
                        isNegative = false;
                        i = 1;
                    }
                } else {
                    isNegative = false;
                }
                long result = 0L;
                long limit = -256204778801521550L;
                while (true) {
                    if (i >= length) {
                        // The negative total is flipped back unless a minus sign was seen. For
                        // example, "-42" ends with result -42 and stays -42, while "+7" ends with
                        // -7 and becomes 7.
                        parsed = isNegative ? result : -result;
                        break parse;
                    }
                    int index = i;
                    i++;
                    int digit = Character.digit((int) value.charAt(index), 10);
                    if (digit < 0)
                        break parse;
                    // The first time result drops below the starting limit, the limit is replaced
                    // with limitForSign / 10 and checked again. A total still below that limit
                    // would overflow on the next multiply, so the parse fails.
                    if (result < limit) {
                        if (limit != -256204778801521550L)
                            break parse;
                        limit = limitForSign / 10;
                        if (result < limit)
                            break parse;
                    }
                    result *= 10;
                    // Checking against limitForSign + digit before subtracting keeps the last
                    // digit from passing the lowest allowed total. So "9223372036854775808" fails,
                    // while "-9223372036854775808" parses to Long.MIN_VALUE.
                    if (result < limitForSign + digit)
                        break parse;
                    result -= digit;
                }
            }
            if (parsed == null) {
                String message = "System property '" + property + "' has unrecognized value '" + value + "'";
                throw new IllegalStateException(message);
            }
            // The parsed value replaces the default, so a present property always wins if it
            // passes the range check below.
            defaultValue = parsed.longValue();
            if (min > defaultValue || max < defaultValue) {
                String message = "System property '" + property + "' should be in range " + min + ".." + max + ", but is '" + defaultValue + "'";
                throw new IllegalStateException(message);
            }
        }
        return defaultValue;
    }

    public static final String getSystemProperty(String property) {
        try {
            return System.getProperty(property);
        } catch (SecurityException securityException) {
            return null;
        }
    }

    /**
     * In mask, bit 4 replaces min with 1 and bit 8 replaces max with Integer.MAX_VALUE. The
     * long result fits the int cast only because the range is checked.
     */
    public static int getSystemIntOrDefault$default(String name, int defaultValue, int min, int max, int mask, Object obj) {
        return (int) getSystemLong(name, (long) defaultValue, (long) ((mask & 4) != 0 ? 1L : min),
                (long) ((mask & 8) != 0 ? Integer.MAX_VALUE : max));
    }

    /**
     * Same mask rule as the int variant, except that bit 8 makes Long.MAX_VALUE the upper bound.
     */
    public static long getSystemLongOrDefault$default(String property, long defaultValue, long min, long max, int mask, Object obj) {
        return getSystemLong(property, defaultValue, (mask & 4) != 0 ? 1L : min,
                (mask & 8) != 0 ? Long.MAX_VALUE : max);
    }
}

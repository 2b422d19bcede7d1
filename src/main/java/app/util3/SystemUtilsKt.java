package app.util3;

import app.util.FileUtils;

import java.io.InputStream;

import okio.BufferedSource;
import okio.Okio;
import okio.RealBufferedSource;
import okio.Source;
import app.bufferio.SourceSupport;
import app.concurrency.PropertySupport;

import kotlin.jvm.internal.Intrinsics;

public class SystemUtilsKt {
    public static final BufferedSource buffer(Source source) {
        return new RealBufferedSource(source);
    }

    /**
     * Math.round rounds halves up. NaN is rejected because Math.round would quietly return 0 for
     * it.
     */
    public static final int roundToInt(float $this$roundToInt) {
        if (Float.isNaN($this$roundToInt)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round($this$roundToInt);
    }

    public static final Source source(InputStream $this$source) {
        int i = SourceSupport.initMarker;
        Intrinsics.checkNotNullParameter($this$source, "$this$source");
        return Okio.source($this$source);
    }

    /**
     * Reads a decimal long system property. Returns the default when the property is unset or
     * unreadable, and throws IllegalStateException when it is malformed or out of range. The
     * default itself is never range-checked.
     */
    public static final long getSystemLong(String property, long default$iv, long min$iv, long max$iv) {
        String value$iv = getSystemProperty(property);
        if (value$iv != null) {
            Intrinsics.checkNotNullParameter(value$iv, "<this>");
            Intrinsics.checkNotNullParameter(value$iv, "<this>");
            FileUtils.checkRadix(10);
            int length = value$iv.length();
            Long l = null;
            // Parses the value as a decimal long; l stays null when it is malformed or overflows
            parse:
            if (length != 0) {
                boolean isNegative = true;
                int i = 0;
                char firstChar = value$iv.charAt(0);
                long limitForSign = -9223372036854775807L;
                // A first character below '0' must be a sign. A lone sign, an empty value or any
                // non-digit makes l stay null.
                if (Intrinsics.compare(firstChar, 48) < 0) {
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
                // The value is built as a negative number so Long.MIN_VALUE fits. This first limit
                // is replaced by limitForSign / 10 the first time result drops below it.
                long limit = -256204778801521550L;
                while (true) {
                    if (i >= length) {
                        l = isNegative ? result : -result;
                        break parse;
                    }
                    int index = i;
                    i++;
                    int digit = Character.digit((int) value$iv.charAt(index), 10);
                    if (digit < 0)
                        break parse;
                    if (result < limit) {
                        if (limit != -256204778801521550L)
                            break parse;
                        limit = limitForSign / 10;
                        if (result < limit)
                            break parse;
                    }
                    result *= 10;
                    // Stops when result * 10 - digit would pass limitForSign. For example,
                    // "9223372036854775808" fails, while "-9223372036854775808" parses.
                    if (result < limitForSign + digit)
                        break parse;
                    result -= digit;
                }
            }
            if (l == null) {
                String str3 = "System property '" + property + "' has unrecognized value '" + value$iv + "'";
                throw new IllegalStateException(str3.toString());
            }
            default$iv = l.longValue();
            // Both bounds are inclusive.
            if (min$iv > default$iv || max$iv < default$iv) {
                String str = "System property '" + property + "' should be in range " + min$iv + ".." + max$iv + ", but is '" + default$iv + "'";
                throw new IllegalStateException(str.toString());
            }
        }
        return default$iv;
    }

    /**
     * A SecurityException is treated as an unset property, so the caller falls back to its
     * default.
     */
    public static final String getSystemProperty(String property) {
        int i = PropertySupport.initMarker;
        try {
            return System.getProperty(property);
        } catch (SecurityException securityException) {
            return null;
        }
    }

    /**
     * In default$iv2, bit 4 replaces min with 1 and bit 8 replaces max with Integer.MAX_VALUE. The
     * long result fits the int cast only because the range is checked.
     */
    public static int getSystemIntOrDefault$default(String name, int default$iv, int min$iv, int max$iv, int default$iv2, Object obj) {
        return (int) getSystemLong(name, (long) default$iv, (long) ((default$iv2 & 4) != 0 ? 1L : min$iv),
                (long) ((default$iv2 & 8) != 0 ? Integer.MAX_VALUE : max$iv));
    }

    /**
     * Same flag bits as the int variant, but the open upper bound is Long.MAX_VALUE.
     */
    public static long getSystemLongOrDefault$default(String str, long default$iv, long min$iv, long max$iv, int default$iv2, Object obj) {
        return getSystemLong(str, default$iv, (default$iv2 & 4) != 0 ? 1L : min$iv,
                (default$iv2 & 8) != 0 ? Long.MAX_VALUE : max$iv);
    }
}

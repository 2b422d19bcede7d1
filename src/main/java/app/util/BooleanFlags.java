/*
 * Three shared nullable Boolean flags, each null until some caller assigns it.
 */
package app.util;

public final class BooleanFlags {

    public static Boolean enabledOverride = null;
    public static Boolean enabledDefault = null;
    public static Boolean enabledCached = null;
}

// Stand-in for Google Mobile Ads' binder stub base (its static field read before asInterface).
package adsclient;

public final class BinderBase {
    public static int marker;

    private BinderBase() {
    }
}

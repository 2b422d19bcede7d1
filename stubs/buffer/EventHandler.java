// Stand-in for Crashlytics' breadcrumb handler (not served); nothing of it is called.
package buffer;

public interface EventHandler {
}

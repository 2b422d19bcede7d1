// Stand-in for Crashlytics' breadcrumb source (not served); nothing of it is called.
package buffer;

public interface EventBuffer {
}

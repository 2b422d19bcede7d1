// Stand-in for Crashlytics' analytics event logger (not served); nothing of it is called.
package sink;

public interface EventSink {
}

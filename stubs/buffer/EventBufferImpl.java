// Stand-in for Crashlytics' disabled breadcrumb source: keeps no breadcrumbs.
package buffer;

public class EventBufferImpl implements EventBuffer {
}

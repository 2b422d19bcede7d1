// Stand-in for a Crashlytics helper class of several kinds; kind 6 is the event logger used while
// analytics is unavailable, which logs nothing.
package support;

import sink.EventSink;

public class Checks implements EventSink {
    public Checks(int kind) {
    }
}

package crash.analytics;

import java.util.ArrayList;
import java.util.List;

import buffer.EventBuffer;
import buffer.EventBufferImpl;
import buffer.EventHandler;
import app.providers.ProviderSlot;
import connector.AnalyticsConnector;
import app.results.PendingResult;
import sink.EventSink;
import support.Checks;

/**
 *   Holds the analytics connector source, an event buffer and an event sink, and registers
 *   a listener that runs once the analytics connector is available.
 */
public class CrashlyticsAnalytics {
	
	public final PendingResult<AnalyticsConnector> analyticsProvider; 
    public final List<EventHandler> handlers = new ArrayList<>();
    /**
     * Volatile so that a later replacement is visible to other threads without locking.
     */
    public volatile EventBuffer eventBuffer;
    public volatile EventSink eventSink;

    /**
     * The buffer and sink are assigned before the listener is registered, so a listener run at
     * once on registration sees them set.
     */
    public CrashlyticsAnalytics(PendingResult<AnalyticsConnector> analyticsProvider) {
        EventBufferImpl eventBuffer = new EventBufferImpl();
        Checks eventSink = new Checks(6);
        this.analyticsProvider = analyticsProvider;
        this.eventBuffer = eventBuffer;
        this.eventSink = eventSink;
        ((ProviderSlot) analyticsProvider).whenAvailable(new AnalyticsReadyListener(this, 2));  // define what happens when the analyticsProvider is available.
    }
}

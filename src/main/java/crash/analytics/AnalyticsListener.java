package crash.analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.Locale;

import connector.AnalyticsConnector;
import sink.EventReceiver;

/**
 * Forwards analytics events to the receiver that matches the event's origin.
 */
public class AnalyticsListener implements AnalyticsConnector.Listener {

	public EventReceiver crashlyticsHandler;
	
	public EventReceiver defaultHandler;

    /**
     * @see AnalyticsConnector.Listener
     */
    @Override
    public void onMessageReceived(int message, Bundle messageExtras) {
        // This is built for every message, even when verbose logging is off. Locale.US keeps %d in
        // ASCII digits. messageExtras must be non-null, or the getString below throws.
        String extrasLogString = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", message, messageExtras);
        
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", extrasLogString, null);
        }

        String eventName = messageExtras.getString("name");  // name of event.
        if (eventName == null) {  // Do nothing if an event name was not provided.
            return;
        }

        Bundle eventParams = messageExtras.getBundle("params");  // payload of the event
        
        if (eventParams == null) {  // Provide a place-holder if there are no params.
            eventParams = new Bundle();
        }

        // Either handler may be unset. The event is then dropped without notice.
        EventReceiver eventHandler;
        // A missing "_o" reads as null, and the equals() call then chooses the default handler.
        if ("clx".equals(eventParams.getString("_o"))) {  // Origin is "clx".
        	eventHandler = this.crashlyticsHandler;
        }
        else {  // Otherwise use the default handler. 
        	eventHandler = this.defaultHandler;
        }

        // Emit the message to the appropriate EventReceiver.
        if (eventHandler != null) {
        	eventHandler.receive(eventName, eventParams);
        }
    }
}

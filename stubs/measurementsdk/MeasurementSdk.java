// Stand-in for the measurement SDK's client: the registered listeners, the remote service (none
// here unless one is set) and the executor for work that waits for it.
package measurementsdk;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class MeasurementSdk {
    public interface RemoteService {
        void registerOnMeasurementEventListener(EventListenerWrapper wrapper);
    }

    public final List<Object> eventListeners = new ArrayList<>();
    public final Executor executor;
    public volatile RemoteService remoteService;

    public MeasurementSdk(Executor executor) {
        this.executor = executor;
    }

    /** logEventInternal(origin, name, params, ...): no measurement service here, so the event is dropped. */
    public void b(String origin, String name, Bundle params, boolean autoLogging, boolean deferred, Long timestamp) {
    }
}

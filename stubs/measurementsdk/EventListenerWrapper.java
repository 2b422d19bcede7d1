// Stand-in for the measurement SDK's wrapper that carries an event listener to the service.
package measurementsdk;

import appmeasurement.MeasurementEventListener;

public class EventListenerWrapper {
    public final MeasurementEventListener listener;

    public EventListenerWrapper(MeasurementEventListener listener) {
        this.listener = listener;
    }
}

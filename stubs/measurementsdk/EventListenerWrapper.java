// Stand-in for the measurement SDK's wrapper that carries an event listener to the service; with no
// service here, it keeps nothing.
package measurementsdk;

import appmeasurement.MeasurementEventListener;

public class EventListenerWrapper {
    public EventListenerWrapper(MeasurementEventListener listener) {
    }
}

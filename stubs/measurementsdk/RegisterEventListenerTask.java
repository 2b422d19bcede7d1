// Stand-in for the measurement SDK's task that registers a listener with the remote service once
// there is one.
package measurementsdk;

public class RegisterEventListenerTask implements Runnable {
    public final MeasurementSdk service;
    public final EventListenerWrapper wrapper;

    public RegisterEventListenerTask(MeasurementSdk service, EventListenerWrapper wrapper) {
        this.service = service;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        MeasurementSdk.RemoteService remoteService = service.remoteService;
        if (remoteService != null) {
            remoteService.registerOnMeasurementEventListener(wrapper);
        }
    }
}

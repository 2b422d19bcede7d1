// Stand-in for the measurement SDK's event listener (not served); nothing of it is called.
package appmeasurement;

public interface MeasurementEventListener {
}

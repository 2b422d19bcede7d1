/*
 * Registers an OnEventListener with the measurement SDK. It first records a (listener, wrapper)
 * pair in the SDK's eventListeners list, then tries to register the wrapper with the remote
 * service on the calling thread. If there is no remote service, or that call throws one of the
 * caught exceptions, it hands the wrapper to a RegisterEventListenerTask on the SDK's executor.
 */
package analytics.listener;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import appmeasurement.MeasurementEventListener;

import java.util.Objects;

import measurementsdk.EventListenerWrapper;
import measurementsdk.MeasurementSdk;
import measurementsdk.RegisterEventListenerTask;

/**
 * Registers event listeners with the measurement service.
 */
public class EventListenerRegistrar {
    public final MeasurementSdk measurementService;


    public EventListenerRegistrar(MeasurementSdk measurementService) {
        this.measurementService = measurementService;
    }

    public void addEventListener(OnEventListener listener) {
        MeasurementSdk service = measurementService;
        EventListenerWrapper wrapper;
        Objects.requireNonNull(service);
        // The duplicate check and the add run under the list's lock, so two concurrent calls
        // cannot both add equal listeners. A listener equal to one already stored is logged and
        // ignored.
        synchronized (service.eventListeners) {
            for (int i = 0; i < service.eventListeners.size(); i++) {
                if (listener.equals(((Pair) service.eventListeners.get(i)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }

            wrapper = new EventListenerWrapper(listener);
            service.eventListeners.add(new Pair(listener, wrapper));
        }

        if (service.remoteService != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }

                service.remoteService.registerOnMeasurementEventListener(wrapper);
                // Success ends the call here. Only a missing service or a caught exception falls
                // through to the executor retry.
                return;
            } catch (BadParcelableException | NetworkOnMainThreadException | UnsupportedOperationException | SecurityException | NullPointerException | IllegalArgumentException | IllegalStateException | RemoteException e) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }

        RegisterEventListenerTask fallbackTask = new RegisterEventListenerTask(service, wrapper);
        service.executor.execute(fallbackTask);

    }

    /**
     * Listener for measurement events, registered through {@link EventListenerRegistrar}.
     */

    public interface OnEventListener extends MeasurementEventListener {
    }
}

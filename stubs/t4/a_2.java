// Stand-in for two Google datatransport lambdas that share this class: the DefaultScheduler
// critical section that persists the decorated event, and the SQLiteEventStore cursor function
// that loads the client metrics (none are kept here, so it gives empty metrics).
package t4;

import java.util.Map;
import java.util.concurrent.Callable;

import o4.l_2;
import o4.p_2;
import v4.n_2;

public final class a_2 implements Callable<Object>, n_2.b_2 {
    private final b_2 scheduler;
    private final p_2 transportContext;
    private final l_2 event;

    public a_2(b_2 scheduler, p_2 transportContext, l_2 event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.event = event;
    }

    /**
     * All three arguments are dropped, so an object built this way only serves as the cursor
     * function.
     */
    public a_2(n_2 store, Map metricsMap, s4.a_2.a_3 builder) {
        this.scheduler = null;
        this.transportContext = null;
        this.event = null;
    }

    @Override
    public Object call() {
        scheduler.persist(transportContext, event);
        return null;
    }

    @Override
    public Object a(Object cursor) {
        // Nothing is read from the cursor, unlike the library, which fills the metrics from the
        // stored rows.
        return new s4.a_2();
    }
}

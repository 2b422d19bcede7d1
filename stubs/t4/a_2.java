// Stand-in for Google datatransport's DefaultScheduler critical section: persists the decorated event.
package t4;

import java.util.concurrent.Callable;

import o4.l_2;
import o4.p_2;

public final class a_2 implements Callable<Object> {
    private final b_2 scheduler;
    private final p_2 transportContext;
    private final l_2 event;

    public a_2(b_2 scheduler, p_2 transportContext, l_2 event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public Object call() {
        scheduler.persist(transportContext, event);
        return null;
    }
}

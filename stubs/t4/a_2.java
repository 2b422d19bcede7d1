// Stand-in for two Google datatransport lambdas merged under one name: the DefaultScheduler
// critical section that persists the decorated event (kind 0), and the SQLiteEventStore cursor
// function that loads the client metrics (kind 1; none are kept here, so it gives empty metrics).
package t4;

import java.util.Map;
import java.util.concurrent.Callable;

import o4.l_2;
import o4.p_2;
import v4.n_2;

public final class a_2 implements Callable<Object>, n_2.b_2 {
    private final int kind;
    private final Object first;
    private final Object second;
    private final Object third;

    public a_2(b_2 scheduler, p_2 transportContext, l_2 event) {
        this.kind = 0;
        this.first = scheduler;
        this.second = transportContext;
        this.third = event;
    }

    public a_2(n_2 store, Map metricsMap, s4.a_2.a_3 builder) {
        this.kind = 1;
        this.first = store;
        this.second = metricsMap;
        this.third = builder;
    }

    @Override
    public Object call() {
        ((b_2) first).persist((p_2) second, (l_2) third);
        return null;
    }

    @Override
    public Object a(Object cursor) {
        return new s4.a_2();
    }
}

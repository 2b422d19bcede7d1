// Stand-in for Google datatransport's DefaultScheduler: its logger `f`, backend registry `c`
// (`a` is get by name) and guard `e` (`q` runs a critical section). Events are neither stored nor
// uploaded.
package t4;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import o4.l_2;
import o4.p_2;
import p4.i_2;

public class b_2 {
    public static final Logger f = Logger.getLogger("TransportRuntime.DefaultScheduler");

    public static final class BackendRegistry {
        public final Map<String, i_2> backends = new HashMap<>();

        public i_2 a(String name) {
            return backends.get(name);
        }
    }

    public static final class Guard {
        /**
         * Runs the section under this Guard's lock, where the library's guard runs it inside a
         * database transaction.
         */
        public synchronized <T> T q(Callable<T> section) throws Exception {
            return section.call();
        }
    }

    public final BackendRegistry c = new BackendRegistry();
    public final Guard e = new Guard();

    void persist(p_2 transportContext, l_2 event) {
    }
}

// Stand-in for Firebase Remote Config's fetchAndActivate continuation (fetch response dropped, result null).
package i1;

import e6.SuccessContinuation;
import e6.f_2;
import e6.i_2;

public final class g_2 implements SuccessContinuation {
    public static final g_2 q = new g_2();

    @Override
    public f_2 then(Object result) {
        return i_2.d(null);
    }
}

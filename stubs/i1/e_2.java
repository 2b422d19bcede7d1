// Stand-in for Firebase Remote Config's setDefaultsAsync continuation (defaults stored, result null).
package i1;

import e6.SuccessContinuation;
import e6.f_2;
import e6.i_2;

public final class e_2 implements SuccessContinuation {
    public static final e_2 r = new e_2();

    @Override
    public f_2 then(Object result) {
        return i_2.d(null);
    }
}

// Stand-in for Firebase Remote Config's fetchAndActivate continuation that calls activate().
package t8;

import e6.SuccessContinuation;
import e6.f_2;
import e6.i_2;

/** Nothing is ever fetched here, so activate has nothing to activate and gives false. */
public final class a_2 implements SuccessContinuation {
    /** The int tells which of the library's lambdas this is; only 0 (activate) is used. */
    public a_2(c_2 remoteConfig, int which) {
    }

    @Override
    public f_2 then(Object result) {
        return i_2.d(Boolean.FALSE);
    }
}

// Stand-in for Firebase Remote Config's fetch continuation that answers with the fetch response.
package i1;

import com.google.firebase.remoteconfig.internal.a_2;

import e6.SuccessContinuation;
import e6.f_2;

public final class i_2 implements SuccessContinuation {
    public final a_2.a_3 response;

    public i_2(a_2.a_3 response) {
        this.response = response;
    }

    @Override
    public f_2 then(Object result) {
        return e6.i_2.d(response);
    }
}

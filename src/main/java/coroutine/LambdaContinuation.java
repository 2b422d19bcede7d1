package coroutine;

import q9.d_2;
import util.collections.g_2;
import util.collections.o_2;

public abstract class LambdaContinuation extends InterceptedContinuation implements g_2<Object> {
    private final int arity;

    @Override
    public int d() {
        return this.arity;
    }

    @Override
    public String toString() {
        String renderLambdaToString;
        // With no completion the o_2.a.a rendering is used, otherwise the superclass string.
        if (getCompletion() == null) {
            renderLambdaToString = o_2.a.a(this);
        } else {
            renderLambdaToString = super.toString();
        }
        return renderLambdaToString;
    }

    /**
     * i is kept as the arity that d() returns.
     */
    public LambdaContinuation(int i, d_2<Object> continuation) {
        super(continuation);
        this.arity = i;
    }
}

package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class LambdaContinuation extends InterceptedContinuation implements FunctionBase<Object> {
    private final int arity;

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        String renderLambdaToString;
        // With no completion the Reflection.renderLambdaToString rendering is used, otherwise the superclass string.
        if (getCompletion() == null) {
            renderLambdaToString = Reflection.renderLambdaToString(this);
        } else {
            renderLambdaToString = super.toString();
        }
        return renderLambdaToString;
    }

    /**
     * arity is kept as the arity that getArity() returns.
     */
    public LambdaContinuation(int arity, Continuation<Object> continuation) {
        super(continuation);
        this.arity = arity;
    }
}

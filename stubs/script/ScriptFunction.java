// Stand-in for a script engine's function value (copied library code in app/util/DrawableUtils.java; no served package under this name).
package script;

import eval.EvalFrame;
import java.util.List;

public abstract class ScriptFunction extends ScriptValue {
    protected ScriptFunction() {
        super("function");
    }

    public abstract ScriptValue call(EvalFrame frame, List<ScriptValue> parameters);
}

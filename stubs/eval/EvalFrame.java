// Stand-in for a script engine's evaluation frame (copied library code in app/util/DrawableUtils.java; no served package under this name).
// Values evaluate to themselves.
package eval;

import script.ScriptValue;

public class EvalFrame {
    public ScriptValue evaluate(ScriptValue value) {
        return value;
    }
}

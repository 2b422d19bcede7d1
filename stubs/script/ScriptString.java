// Stand-in for a script engine's string value (copied library code in app/util/DrawableUtils.java; no served package under this name).
package script;

public class ScriptString extends ScriptValue {
    public final String value;

    public ScriptString(String value) {
        super(value);
        this.value = value;
    }
}

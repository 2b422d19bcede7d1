// Stand-in for a script engine's value (copied library code in app/util/DrawableUtils.java; no served package under this name).
package script;

public class ScriptValue {
    public static final ScriptValue TRUE = new ScriptValue("true");
    public static final ScriptValue FALSE = new ScriptValue("false");

    private final String text;

    protected ScriptValue(String text) {
        this.text = text;
    }

    public String asString() {
        return text;
    }
}

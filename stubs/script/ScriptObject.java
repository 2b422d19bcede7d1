// Stand-in for a script engine's object (copied library code in app/util/DrawableUtils.java; no served package under this name).
package script;

import java.util.HashMap;
import java.util.Map;

public class ScriptObject {
    private final Map<String, ScriptValue> properties = new HashMap<>();

    public boolean has(String name) {
        return properties.containsKey(name);
    }

    public ScriptValue get(String name) {
        return properties.get(name);
    }
}

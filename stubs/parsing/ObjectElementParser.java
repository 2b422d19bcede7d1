// Stand-in for an animation-value parser's object element parser (copied library code in app/util/DrawableUtils.java; no served package under this name).
package parsing;

public final class ObjectElementParser implements ElementParser<Object> {
    public static final ObjectElementParser INSTANCE = new ObjectElementParser();

    private ObjectElementParser() {
    }
}

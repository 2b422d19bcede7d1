// Stand-in for an animation-value parser's typed element parser (copied library code in app/util/DrawableUtils.java; no served package under this name).
package parsing;

public final class TypedElementParser implements ElementParser<Object> {
    public static final TypedElementParser INSTANCE = new TypedElementParser();

    private TypedElementParser() {
    }
}

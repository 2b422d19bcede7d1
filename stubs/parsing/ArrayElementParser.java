// Stand-in for an animation-value parser's array element parser (copied library code in app/util/DrawableUtils.java; no served package under this name).
package parsing;

public final class ArrayElementParser implements ElementParser<float[]> {
    public static final ArrayElementParser INSTANCE = new ArrayElementParser();

    private ArrayElementParser() {
    }
}

// Stand-in for an animation-value parser's default element parser (copied library code in app/util/DrawableUtils.java; no served package under this name).
package parsing;

public final class DefaultElementParser implements ElementParser<Float> {
    public static final DefaultElementParser INSTANCE = new DefaultElementParser();

    private DefaultElementParser() {
    }
}

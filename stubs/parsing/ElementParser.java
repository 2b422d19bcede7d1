// Stand-in for an animation-value parser's element parser (copied library code in app/util/DrawableUtils.java; no served package under this name).
package parsing;

public interface ElementParser<T> {
}

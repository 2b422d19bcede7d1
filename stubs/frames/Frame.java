// Stand-in for an animation-value parser's key frame (copied library code in app/util/DrawableUtils.java; no served package under this name).
package frames;

public class Frame<T> {
}

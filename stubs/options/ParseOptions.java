// Stand-in for an animation-value parser's options (copied library code in app/util/DrawableUtils.java; no served package under this name).
package options;

public class ParseOptions {
}

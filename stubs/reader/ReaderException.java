// Stand-in for an animation-value parser's read error (copied library code in app/util/DrawableUtils.java; no served package under this name).
package reader;

public class ReaderException extends Exception {
}

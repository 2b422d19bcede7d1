// Stand-in for an animation-value parser's data reader (copied library code in app/util/DrawableUtils.java; no served package under this name). Holds no data.
package reader;

public class DataReader {
}

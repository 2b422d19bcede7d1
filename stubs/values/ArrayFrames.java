// Stand-in for an animation-value parser's array frame list (copied library code in app/util/DrawableUtils.java; no served package under this name).
package values;

import frames.Frame;
import java.util.List;

public class ArrayFrames {
    public ArrayFrames(List<Frame<float[]>> frames) {
    }
}

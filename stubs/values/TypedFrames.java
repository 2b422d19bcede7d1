// Stand-in for an animation-value parser's typed frame list (copied library code in app/util/DrawableUtils.java; no served package under this name).
package values;

import frames.Frame;
import java.util.List;

public class TypedFrames {
    public TypedFrames(List<Frame<Object>> frames) {
    }
}

// Stand-in for an animation-value parser's object frame list (copied library code in app/util/DrawableUtils.java; no served package under this name).
package values;

import frames.Frame;
import java.util.List;

public class ObjectFrames {
    public ObjectFrames(List<Frame<Object>> frames) {
    }
}

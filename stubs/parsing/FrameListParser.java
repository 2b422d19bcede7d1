// Stand-in for an animation-value parser's frame list parser (copied library code in app/util/DrawableUtils.java; no served package under this name).
// The stand-in reader holds no data, so the list is empty.
package parsing;

import frames.Frame;
import java.util.ArrayList;
import java.util.List;
import options.ParseOptions;
import reader.DataReader;
import reader.ReaderException;

public final class FrameListParser {
    private FrameListParser() {
    }

    public static <T> List<Frame<T>> parse(DataReader reader, ParseOptions options, float scale, ElementParser<T> valueParser, boolean multiDimensional) throws ReaderException {
        return new ArrayList<>();
    }
}

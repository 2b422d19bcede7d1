/*
 * Sets up single-line marquee scrolling at construction and always reports focus, so the scrolling
 * does not wait for real focus.
 */
package musicplayer.audioplayer.mp3player.musicapps.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line label that scrolls a title too long to fit: it always reports focus, which a marquee
 * needs to run.
 */
public final class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}

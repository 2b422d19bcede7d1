package musicplayer.audioplayer.mp3player.musicapps.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * The mini player bar at the foot of the main screens.
 */
public final class CurrentTrackBar extends FrameLayout {

    private final HashMap<Integer, View> cachedViews = new HashMap<>();

    public CurrentTrackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** findViewById that keeps each view it finds; the bar itself answers to its own id. */
    public View findCachedView(int id) {
        View view = cachedViews.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cachedViews.put(id, view);
            }
        }
        return view;
    }
}

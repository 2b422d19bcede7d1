/*
 * Shows the playing track in a compact bar and keeps it in step with playback through two EventBus
 * events. It receives these events only while attached to a window. The constructor fills the bar
 * from MusicService.currentTrack and picks its visibility. showTrack redraws the icon, labels and
 * art for either event, and the two handlers then decide whether the bar becomes visible. The
 * stopped flag in AppConfig is shared with the close action: while it is set, a track change
 * leaves the bar hidden, and only an event that finds playback running clears it. Host screens
 * call setListeners to wire the bar's buttons.
 */
package musicplayer.audioplayer.mp3player.musicapps.views;

import android.content.ContentUris;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

import app.media.MediaStoreUris;
import app.playback.AppConfig;
import app.ui.actions.OwnerClickListener;
import app.ui.listener.TrackTouchListener;
import models.CurrentTrackEvent;
import models.Track;
import models.TrackStateChangedEvent;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

/**
 * The mini player bar at the foot of the main screens: the current track's art, title and artist
 * and a play/pause control. A tap opens the player screen, a sideways fling skips; the close
 * button stops playback and hides the bar until a track plays again.
 */
public final class CurrentTrackBar extends FrameLayout {

    /**
     * Views by id, filled lazily by findCachedView; ids whose lookup returned null are not stored.
     */
    private final HashMap<Integer, View> cachedViews = new HashMap<>();

    public CurrentTrackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_current_track_bar, this, true);
        // Gestures go to the whole bar; the close button starts with the bar's own handler, which
        // setListeners may replace.
        setOnTouchListener(new BarTouchListener(this));
        findCachedView(R.id.current_track_close).setOnClickListener(new OwnerClickListener(this));
        Track track = MusicService.currentTrack;
        showTrack(track);
        // The bar is visible only when there is a current track and playback is not stopped, so a
        // bar created after closing stays hidden.
        setVisibility(track == null || AppConfig.getConfig(context).isPlaybackStopped() ? GONE : VISIBLE);
    }

    /** findViewById that keeps each view it finds; the bar itself answers to its own id. */
    public View findCachedView(int id) {
        View view = cachedViews.get(id);
        // A miss, including an id absent from the layout, repeats findViewById on every call and
        // returns null.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cachedViews.put(id, view);
            }
        }
        return view;
    }

    /** The screen's handlers for play/pause, the queue sheet and the player screen (on the art); a null close keeps the bar's own. */
    public void setListeners(View.OnClickListener playPause, View.OnClickListener queue, View.OnClickListener open, View.OnClickListener close) {
        findCachedView(R.id.current_track_play_pause).setOnClickListener(playPause);
        findCachedView(R.id.current_track_queue).setOnClickListener(queue);
        findCachedView(R.id.current_track_image).setOnClickListener(open);
        if (close != null) {
            findCachedView(R.id.current_track_close).setOnClickListener(close);
        }
    }

    private void showTrack(Track track) {
        ((ImageView) findCachedView(R.id.current_track_play_pause)).setImageResource(MusicService.isPlaying() ? R.drawable.ic_pause_vector : R.drawable.ic_play_vector);
        if (track == null) {
            return;
        }
        ((TextView) findCachedView(R.id.current_track_label)).setText(track.getTitle());
        ((TextView) findCachedView(R.id.current_track_artist)).setText(track.getArtist());
        // Art comes from the album-art content URI with the album id appended; the music icon
        // shows while loading and when no art is found.
        Glide.with(getContext().getApplicationContext()).load(ContentUris.withAppendedId(MediaStoreUris.ALBUM_ART_URI, track.getAlbumId()))
                .placeholder(R.drawable.ic_music_icon).error(R.drawable.ic_music_icon).into((ImageView) findCachedView(R.id.current_track_image));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with the unregister on detach, so a bar receives events only
        // while on screen and is never registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /** A new current track shows in the bar, unless playback was stopped. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void trackChanged(CurrentTrackEvent event) {
        showTrack(event.track);
        // This handler never hides the bar, so a null track leaves visibility unchanged.
        if (event.track != null && !AppConfig.getConfig(getContext()).isPlaybackStopped()) {
            setVisibility(VISIBLE);
        }
    }

    /** Playing ends the stopped state and shows the bar. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void trackStateChanged(TrackStateChangedEvent event) {
        showTrack(event.track);
        if (event.track != null && MusicService.isPlaying()) {
            // Clearing the stored flag lets later track changes, and bars built afterwards, show
            // again.
            AppConfig.getConfig(getContext()).setPlaybackStopped(false);
            setVisibility(VISIBLE);
        }
    }

    /** The bar's gestures; TrackTouchListener reaches the bar through the bar field. */
    public static final class BarTouchListener extends TrackTouchListener {
        public final CurrentTrackBar bar;

        public BarTouchListener(CurrentTrackBar bar) {
            super(bar.getContext());
            this.bar = bar;
        }
    }
}

/*
 * A widget appearance editor with a live preview: it lets the user pick the widget's background
 * colour, its opacity and its text colour. The background is held as an opaque RGB colour plus a
 * separate alpha fraction, and applyBackgroundColor merges them into bgColor for the preview and
 * swatch. applyTextColor tints the preview's texts and control icons. onCreate seeds all of these
 * from AppConfig, attaches the seek bar and the save and colour-swatch listeners, and reads the
 * target widget id. The preview shows the playing track's art, or the default music icon when
 * nothing is playing.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.SeekBarListenerAdapter;

import androidx.core.content.ContextCompat;

import app.tracks.actions.ArtworkLoadListener;
import app.playback.AppConfig;
import app.util.CommonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import app.media.MediaStoreUris;

import models.Track;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

import app.ui.actions.ActivityHost;
import app.ui.actions.TrackUris;
import app.ui.actions.WidgetAlphaChangedAction;
import app.ui.actions.WidgetConfigClickListener;

import app.util.DrawableUtils;
import app.util.ViewColorUtils;

public final class WidgetConfigureActivity extends ActivityHost {
    /**
     * This is the opacity as a fraction from 0 to 1; the seek bar shows it times 100.
     */
    public float alpha;
    public int appWidgetId;
    /**
     * The effective colour, made from opaqueBgColor and alpha; it is recomputed by
     * applyBackgroundColor.
     */
    public int bgColor;
    public int textColor;
    /**
     * This is the background colour with its alpha forced to 255; opacity is kept separately in
     * alpha.
     */
    public int opaqueBgColor;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    // Looks views up once and keeps them by id
    public View findViewCached(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            // Only views that were found are cached, so a missing id is looked up again on the
            // next call.
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    public final void applyBackgroundColor() {
        // Both opaqueBgColor and alpha must be set before this runs, because bgColor is rebuilt
        // from them each time.
        bgColor = CommonUtils.adjustAlpha(opaqueBgColor, alpha);
        // widget_background is found inside the config_player view, not through the id cache.
        ImageView widgetBackground = (ImageView) findViewCached(R.id.config_player).findViewById(R.id.widget_background);
        ViewColorUtils.setTint(widgetBackground, bgColor);
        ShapeableImageView bgColorView = (ShapeableImageView) findViewCached(R.id.config_bg_color);
        ViewColorUtils.setColorWithFallback(bgColorView, bgColor, Color.BLACK, true);
    }

    public final void applyTextColor() {
        ShapeableImageView textColorView = (ShapeableImageView) findViewCached(R.id.config_text_color);
        ViewColorUtils.setColorWithFallback(textColorView, textColor, Color.BLACK, true);
        ((TextView) findViewCached(R.id.song_info_title)).setTextColor(textColor);
        ((TextView) findViewCached(R.id.song_info_artist)).setTextColor(textColor);
        // The button drawables are tinted in place instead of being replaced.
        DrawableUtils.tintDrawable(((ImageView) findViewCached(R.id.previous_btn)).getDrawable(), textColor);
        DrawableUtils.tintDrawable(((ImageView) findViewCached(R.id.play_pause_btn)).getDrawable(), textColor);
        DrawableUtils.tintDrawable(((ImageView) findViewCached(R.id.next_btn)).getDrawable(), textColor);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_config);

        bgColor = AppConfig.getConfig(this).getWidgetBgColor();
        // An alpha byte of 204 gives 0.8F here, and the seek bar progress becomes 80.
        alpha = Color.alpha(bgColor) / 255.0F;
        // Color.rgb always yields full alpha, so the stored opacity lives only in alpha.
        opaqueBgColor = Color.rgb(Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor));
        ((SeekBar) findViewCached(R.id.config_bg_seekbar)).setProgress((int) (alpha * 100));
        applyBackgroundColor();
        SeekBar seekBar = (SeekBar) findViewCached(R.id.config_bg_seekbar);
        // The listener is attached after the initial setProgress, so setting up the seek bar does
        // not run the alpha-change action.
        seekBar.setOnSeekBarChangeListener(new SeekBarListenerAdapter(new WidgetAlphaChangedAction(this)));

        textColor = AppConfig.getConfig(this).getWidgetTextColor();
        applyTextColor();

        Bundle extras = getIntent().getExtras();
        // With no extras the screen is treated as being opened for a widget, not for customizing.
        boolean isCustomizing = extras == null ? false : extras.getBoolean("is_customizing_colors");
        Bundle widgetExtras = getIntent().getExtras();
        // When the extra is missing, getInt returns 0, which equals INVALID_APPWIDGET_ID.
        appWidgetId = widgetExtras == null
                ? AppWidgetManager.INVALID_APPWIDGET_ID
                : widgetExtras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
        // finish() does not return from onCreate, so the setup below still runs.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID && !isCustomizing) {
            finish();
        }

        ((Button) findViewCached(R.id.config_save)).setOnClickListener(new WidgetConfigClickListener(this, 0));
        ((ShapeableImageView) findViewCached(R.id.config_bg_color)).setOnClickListener(new WidgetConfigClickListener(this, 1));
        ((ShapeableImageView) findViewCached(R.id.config_text_color)).setOnClickListener(new WidgetConfigClickListener(this, 2));
        Drawable defaultIcon = ContextCompat.getDrawable(this, R.drawable.ic_music_icon);
        // The preview reads the track from a static field on MusicService; null means nothing is
        // loaded.
        Track currentSong = MusicService.currentTrack;

        if (currentSong != null) {
            ((TextView) findViewCached(R.id.song_info_title)).setText(currentSong.getTitle());
            ((TextView) findViewCached(R.id.song_info_artist)).setText(currentSong.getArtist());
            // The artwork URI is built from the track's album against the media store album-art
            // base URI.
            Uri albumArtUri = TrackUris.buildAlbumUri(currentSong, MediaStoreUris.ALBUM_ART_URI,
                    "withAppendedId(artworkUri, currSong.albumId)");
            RequestBuilder<Drawable> imageRequest = Glide.with(this).asDrawable();
            imageRequest.load((Object) albumArtUri);
            RequestBuilder<Drawable> artworkRequest = imageRequest.placeholder(defaultIcon).error(defaultIcon);
            // A 0.3-size thumbnail is requested to show while the full image loads.
            artworkRequest.thumbnail(0.3F);
            artworkRequest.listener(new ArtworkLoadListener());
            artworkRequest.into((ImageView) findViewCached(R.id.widget_background_song_image));

            ((ImageView) findViewCached(R.id.widget_background_song_image)).setClipToOutline(true);
        } else {
            ((TextView) findViewCached(R.id.song_info_title)).setText(getString(R.string.song_title));
            ((TextView) findViewCached(R.id.song_info_artist)).setText(getString(R.string.artist));
            // With no track, the default icon itself is loaded, so the preview uses the same
            // request shape as the artwork path.
            RequestBuilder<Drawable> fallbackRequest = Glide.with(this).load(defaultIcon)
                    .placeholder(defaultIcon).error(defaultIcon);
            fallbackRequest.thumbnail(0.3F);
            fallbackRequest.listener(new ArtworkLoadListener());
            fallbackRequest.into((ImageView) findViewCached(R.id.widget_background_song_image));

            ((ImageView) findViewCached(R.id.widget_background_song_image)).setClipToOutline(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

/*
 * Fills one artist row when called with the row view and its position. It marks the row selected
 * from the adapter's selection keys, shows the artist's track count and name, highlighting the
 * adapter's highlightText inside the name, and loads album art through Glide into the row image.
 * Colors, placeholder and highlight text are read from the adapter at each call, so a rebind picks
 * up their current values.
 */
package app.tracks.actions;

import android.content.ContentUris;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import models.Artist;
import app.util.ErrorLogger;
import app.media.MediaStoreUris;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.simplemobiletools.commons.views.MyTextView;
import musicplayer.audioplayer.mp3player.musicapps.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import extensions.StringUtils;

public final class ArtistViewBinder extends Lambda implements Function2 {
    public final ArtistsAdapter adapter;
    public final Artist artist;

    public ArtistViewBinder(ArtistsAdapter adapter, Artist artist) {
        super(2);
        this.adapter = adapter;
        this.artist = artist;
    }

    @Override
    public Object invoke(final Object itemView, final Object position) {
        final View view = (View) itemView;
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(view, "itemView");
        final ArtistsAdapter adapter = this.adapter;
        final Artist artist = this.artist;
        final FrameLayout frameLayout = (FrameLayout)view.findViewById(R.id.artist_frame);
        // The frame may be absent from the row layout; then the selection state is simply not
        // shown.
        if (frameLayout != null) {
            // Selection is looked up by artist.hashCode() in the adapter's selectedKeys.
            frameLayout.setSelected(adapter.selectedKeys.contains(artist.hashCode()));
        }
        final Resources resources = view.getResources();
        final int albumCount = artist.albumCount;
        Intrinsics.checkNotNullExpressionValue(resources.getQuantityString(R.plurals.albums_plural, albumCount, Integer.valueOf(albumCount)), "resources.getQuantityStr\u2026lbumCnt, artist.albumCnt)");
        final int trackCount = artist.trackCount;
        // The plural form is picked by trackCount, e.g. 1 selects the singular string and 3 the
        // plural, each formatted with the count.
        final String quantityString = resources.getQuantityString(R.plurals.songs_plural, trackCount, Integer.valueOf(trackCount));
        Intrinsics.checkNotNullExpressionValue(quantityString, "resources.getQuantityStr\u2026rackCnt, artist.trackCnt)");
        ((MyTextView)view.findViewById(R.id.artist_albums_tracks)).setText(quantityString);
        ((MyTextView)view.findViewById(R.id.artist_albums_tracks)).setTextColor(adapter.textColor);
        final MyTextView myTextView = (MyTextView)view.findViewById(R.id.artist_title);
        CharSequence text;
        // An empty highlight leaves the name as plain text.
        if (adapter.highlightText.length() == 0) {
            text = artist.name;
        }
        else {
            text = StringUtils.highlight(artist.name, adapter.highlightText, adapter.highlightColor, false, false, 12);
        }
        myTextView.setText(text);
        ((MyTextView)view.findViewById(R.id.artist_title)).setTextColor(adapter.textColor);
        final Uri artworkUri = MediaStoreUris.ALBUM_ART_URI;
        // Example: albumArtId 42 gives ALBUM_ART_URI with "/42" appended.
        final Uri contentUri = ContentUris.withAppendedId(artworkUri, artist.albumArtId);
        Intrinsics.checkNotNullExpressionValue(contentUri, "withAppendedId(artworkUri, artist.albumArtId)");
        try {
            final RequestBuilder request = Glide.with(adapter.activity).asDrawable();
            request.load(contentUri);
            // The same placeholder icon shows while loading and stays in place if the load fails.
            final RequestBuilder imageRequest = (RequestBuilder) ((RequestBuilder) request.placeholder(adapter.placeholderIcon)).error(adapter.placeholderIcon);
            // Glide first shows a copy at 20% of the target size while the full image loads.
            imageRequest.thumbnail(0.2F);
            imageRequest.listener(new ImageLoadListener());
            imageRequest.into((ImageView)view.findViewById(R.id.artist_image));
            ((ImageView)view.findViewById(R.id.artist_image)).setClipToOutline(true);
        }
        catch (final Throwable t) {
            ErrorLogger.log(t);
        }
        return Unit.INSTANCE;
    }
}

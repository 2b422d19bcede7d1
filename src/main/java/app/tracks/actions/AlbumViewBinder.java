/*
 * Binds one album to a list row: it marks the row's frame selected from the adapter's selection,
 * sets the title, sets a pluralized song count and loads the cover image with Glide. Every value
 * comes from the album and from shared adapter state (selection keys, filter text, highlight
 * colour, placeholder icon, activity). That state is read afresh on each call, so a row shows
 * whatever the adapter holds at bind time.
 */
package app.tracks.actions;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import kotlin.ResultKt;

import extensions.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.Album;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import musicplayer.audioplayer.mp3player.musicapps.R;

public final class AlbumViewBinder extends Lambda implements Function2 {

    public final AlbumsAdapter adapter;

    public final Album album;

    @Override
    public Object invoke(Object view, Object position) {
        View itemView = (View) view;
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        AlbumsAdapter adapter = this.adapter;
        Album album = this.album;
        FrameLayout frameLayout = (FrameLayout) itemView.findViewById(R.id.album_frame);
        if (frameLayout != null) {
            // Selection is looked up by the album's hashCode, so the adapter's selectedKeys must
            // hold hash codes for the frame to appear selected.
            boolean isSelected = adapter.selectedKeys.contains(album.hashCode());
            frameLayout.setSelected(isSelected);
        }
        ((TextView) itemView.findViewById(R.id.album_title)).setText(album.title);
        TextView textView = (TextView) itemView.findViewById(R.id.album_title);
        CharSequence title;
        // An empty filter shows the plain title, and any other filter text shows the title with
        // matches highlighted in the adapter's colour.
        if (adapter.filterText.length() == 0) {
            title = album.title;
        } else {
            title = StringUtils.highlight(album.title, adapter.filterText, adapter.highlightColor, false, false, 12);
        }
        textView.setText(title);
        Resources resources = itemView.getResources();
        int trackCount = album.trackCount;
        // The plural form is chosen by trackCount, and the same count fills the format argument;
        // for example, 1 picks the singular form and 12 picks the plural form showing 12.
        String songCount = resources.getQuantityString(R.plurals.songs_plural, trackCount, Integer.valueOf(trackCount));
        Intrinsics.checkNotNullExpressionValue(songCount, "resources.getQuantityStr\u2026trackCnt, album.trackCnt)");
        ((TextView) itemView.findViewById(R.id.idNoOfSongsAlbum)).setText(songCount);
        // Any Throwable thrown while building or starting the Glide request is caught, so the
        // binder still returns Unit and the text fields set above stay in place.
        try {
            RequestBuilder builder = (RequestBuilder) ((RequestBuilder) Glide.with(adapter.activity)
                    .load(album.coverArt).placeholder(adapter.placeholderIcon)).error(adapter.placeholderIcon);
            // Glide first shows a copy at 20% of full size until the full image arrives, with the
            // placeholder in use both while loading and on error.
            builder.thumbnail(0.2f);
            builder.listener(new NoOpRequestListener());
            builder.into((ImageView) itemView.findViewById(R.id.album_image));
            ((ImageView) itemView.findViewById(R.id.album_image)).setClipToOutline(true);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        return Unit.INSTANCE;
    }

    public AlbumViewBinder(AlbumsAdapter adapter, Album album) {
        // Arity 2 matches invoke(view, position).
        super(2);
        this.adapter = adapter;
        this.album = album;
    }
}

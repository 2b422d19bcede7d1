/*
 * Binds one queue row. It is invoked with a row view and a position, and it fills the view from
 * the captured Track. When the row's id matches MusicService.currentTrack, the title and duration
 * take the accent color, and while playback runs an equalizer animation shows. Colors, selection
 * keys, the placeholder and the Activity for Glide come from the owning adapter, and the holder
 * goes to the drag handle's touch listener. Artwork loads through Glide from an album-art Uri
 * built from the track, and the call returns Unit as a Kotlin Function2.
 */
package app.tracks.actions;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.simplemobiletools.commons.views.MyTextView;

import app.clicks.ClickHandler;

import app.media.MediaStoreUris;

import adapters.BaseListAdapter;

import app.ui.actions.TrackTitleBinder;
import app.ui.actions.TrackArtistBinder;

import app.ui.actions.TrackUris;

import app.util.CommonUtils;

import app.util.ViewColorUtils;

import extensions.ContextUtils;

import extensions.ViewExtensions;

import musicplayer.audioplayer.mp3player.musicapps.R;

import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import models.Track;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class QueueItemBinder
extends Lambda
implements Function2 {
    /**
     * Supplies textColor, selectedKeys, activity and artworkPlaceholder, which are read again on
     * every bind.
     */
    public final ArtworkQueueAdapter owner;
    public final Track track;
    public final BaseListAdapter.ViewHolder holder;

    @Override
    public Object invoke(Object view, Object position) {
        View itemView = (View)view;
        ((Number)position).intValue();
        // Throws at once for a null itemView, before any view is touched.
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        ArtworkQueueAdapter queueAdapter = this.owner;
        Track track = this.track;
        BaseListAdapter.ViewHolder viewHolder = this.holder;
        ConstraintLayout frame = (ConstraintLayout)itemView.findViewById(R.id.track_queue_frame_new);
        // The lookup returns null for layouts without this id. Selection highlighting is then
        // skipped and the rest of the row still binds.
        if (frame != null) {
            SelectionBinder.bindSelected(track, queueAdapter.selectedKeys, frame);
        }
        ((MyTextView)itemView.findViewById(R.id.track_queue_title1)).setText(track.getTitle());
        MyTextView[] textViews = {(MyTextView)itemView.findViewById(R.id.track_queue_title1), (MyTextView)itemView.findViewById(R.id.track_queue_duration)};
        // Title and duration both use the accent color when this row has the id of the service's current
        // track, and the adapter's textColor otherwise.
        for (int i = 0; i < textViews.length; ++i) {
            TextView textView = textViews[i];
            int textColor;
            if (MusicService.currentTrack != null && MusicService.currentTrack.getId() == track.getId()) {
                Context context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                textColor = ContextUtils.getAccentColor(context);
            } else {
                textColor = queueAdapter.textColor;
            }
            textView.setTextColor(textColor);
        }
        TextView albumView = (TextView)itemView.findViewById(R.id.idTextViewAlbumNameCurrentSong);
        // bindTitle gets the album-name view plus the artist-name id, and its result is cast and
        // used as the artist view. bindArtist takes that view and its result is cast to the delete
        // button, so each call depends on the one before.
        TextView artistView = (TextView)TrackTitleBinder.bindTitle(track, albumView, itemView, R.id.idTextViewArtistNameCurrentSong);
        ImageView deleteButton = (ImageView)TrackArtistBinder.bindArtist(track, artistView, itemView, R.id.idDelSongFromQueue);
        deleteButton.setOnClickListener(new ClickHandler(queueAdapter, track));
        // This is the same id test used for the colors, plus isPlaying. For example, a paused
        // current track keeps the accent color but hides the equalizer.
        if (MusicService.currentTrack != null && MusicService.currentTrack.getId() == track.getId() && MusicService.isPlaying()) {
            LottieAnimationView equalizer = (LottieAnimationView)itemView.findViewById(R.id.idPlayedSongEqualizerQueue);
            Intrinsics.checkNotNullExpressionValue(equalizer, "idPlayedSongEqualizerQueue");
            ViewExtensions.show(equalizer);
        } else {
            LottieAnimationView equalizer = (LottieAnimationView)itemView.findViewById(R.id.idPlayedSongEqualizerQueue);
            Intrinsics.checkNotNullExpressionValue(equalizer, "idPlayedSongEqualizerQueue");
            ViewExtensions.hide(equalizer);
        }
        ((MyTextView)itemView.findViewById(R.id.track_queue_duration)).setText(CommonUtils.formatDuration(track.getDuration(), false, 1));
        ImageView dragHandle = (ImageView)itemView.findViewById(R.id.track_queue_drag_handle);
        Intrinsics.checkNotNullExpressionValue(dragHandle, "track_queue_drag_handle");
        // The handle always gets the plain textColor, even on the current track's row.
        ViewColorUtils.setTint(dragHandle, queueAdapter.textColor);
        HolderTouchListener holderTouchListener = new HolderTouchListener(queueAdapter, viewHolder);
        ((ImageView)itemView.findViewById(R.id.track_queue_drag_handle)).setOnTouchListener(holderTouchListener);
        Uri artworkUri = TrackUris.buildAlbumUri(track, MediaStoreUris.ALBUM_ART_URI, "withAppendedId(artworkUri, track.albumId)");
        RequestBuilder requestBuilder = Glide.with(queueAdapter.activity).asDrawable();
        requestBuilder.load(artworkUri);
        // One placeholder serves both while the image loads and when the load fails.
        RequestBuilder imageRequest = (RequestBuilder)((RequestBuilder)requestBuilder.placeholder(queueAdapter.artworkPlaceholder)).error(queueAdapter.artworkPlaceholder);
        // Requests a thumbnail at 0.3 of the target size first, shown until the full image
        // arrives.
        imageRequest.thumbnail(0.3f);
        imageRequest.listener(new DrawableLoadListener());
        imageRequest.into((ImageView)itemView.findViewById(R.id.track_queue_image_new));
        ((ImageView)itemView.findViewById(R.id.track_queue_image_new)).setClipToOutline(true);
        return Unit.INSTANCE;
    }

    public QueueItemBinder(ArtworkQueueAdapter queueAdapter, Track track, BaseListAdapter.ViewHolder viewHolder) {
        // Arity 2 matches invoke(view, position).
        super(2);
        this.owner = queueAdapter;
        this.track = track;
        this.holder = viewHolder;
    }
}

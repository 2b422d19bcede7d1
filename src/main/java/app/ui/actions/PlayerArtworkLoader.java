/*
 * Runs synchronously: invoke builds the cover URI, submits a centre-cropped Glide drawable request
 * and blocks until it finishes. The attached PlayerArtworkLoadListener is what puts the result on
 * screen. Errors from the request are swallowed, so invoke returns Unit whether or not a cover
 * exists.
 */
package app.ui.actions;

import android.content.ContentUris;
import android.net.Uri;
import android.widget.ImageView;

import app.media.MediaStoreUris;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import extensions.ContextUtils;

/**
 * Loads the current track's cover into the player ImageView, sized from the screen width, through
 * PlayerArtworkLoadListener.
 */
public final class PlayerArtworkLoader extends Lambda implements Function0 {
  /**
   * Shared mutable holder that is read only when invoke runs, so a height the caller writes after
   * construction is the one used.
   */
  public final kotlin.jvm.internal.Ref.IntRef artSize;
  public final TrackActivity activity;
  public final ImageView imageView;

  public PlayerArtworkLoader(TrackActivity trackActivity,
      ImageView imageView, kotlin.jvm.internal.Ref.IntRef artSize) {
    super(0);
    this.activity = trackActivity;
    this.imageView = imageView;
    this.artSize = artSize;
  }

  @Override
  public final Object invoke() {
    // Screen width in pixels, passed to the request together with artSize.element.
    int screenWidth = ContextUtils.getScreenSize(this.activity).x;
    // Centre-crop fills the whole requested width-by-height box and trims the overflow instead of
    // letterboxing.
    BaseRequestOptions options = new RequestOptions().centerCrop();
    Intrinsics.checkNotNullExpressionValue(options, "RequestOptions().centerCrop()");
    // Requires MusicService.currentTrack to be set. This read sits outside the try, so a null here
    // is not swallowed.
    Uri coverUri = ContentUris.withAppendedId(MediaStoreUris.ALBUM_ART_URI, MusicService.currentTrack.getAlbumId());
    Intrinsics.checkNotNullExpressionValue(coverUri, "withAppendedId(artworkUr…ice.mCurrTrack!!.albumId)");
    String uri = coverUri.toString();
    Intrinsics.checkNotNullExpressionValue(uri, "coverUri.toString()");
    try {
      // Clipping to the outline lets any outline the view's background defines bound the drawn
      // image.
      this.imageView.setClipToOutline(true);
      RequestBuilder builder = Glide.with(this.activity.getApplicationContext()).asDrawable();
      builder.load(uri);
      RequestBuilder request = builder.apply(options);
      request.listener(new PlayerArtworkLoadListener(this.activity, this.imageView));
      ((com.bumptech.glide.request.FutureTarget) request.submit(screenWidth, this.artSize.element)).get();
    }
    catch (Exception ignored) {
    }
    return Unit.INSTANCE;
  }
}

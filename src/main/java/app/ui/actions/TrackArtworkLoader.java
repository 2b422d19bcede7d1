/*
 * Unlike the player loader, this takes the album id from the Track it was given, not from the
 * service's current track. It uses Glide's asynchronous into, so invoke returns at once and
 * CoverTarget receives the bitmap later.
 */
package app.ui.actions;

import android.content.ContentUris;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.media.MediaStoreUris;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;
import musicplayer.audioplayer.mp3player.musicapps.R;
import extensions.ContextUtils;

/**
 * Loads the track's album cover with Glide and passes it to CoverTarget for palette colouring.
 */
public final class TrackArtworkLoader extends Lambda implements Function0 {
  public final TrackActivity activity;
  public final Track track;

  public TrackArtworkLoader(TrackActivity trackActivity, Track track) {
    super(0);
    this.activity = trackActivity;
    this.track = track;
  }

  @Override
  public final Object invoke() {
    ContextUtils.getScreenSize(this.activity);
    // getDimension returns pixels as a float and the cast drops the fraction, so 16.8 px becomes a
    // radius of 16.
    int cornerRadius = (int) this.activity.getResources().getDimension(R.dimen.activity_margin);
    Drawable icon = this.activity.getResources().getDrawable(R.drawable.music_p_icon);
    RequestOptions requestOptions = new RequestOptions();
    // The icon is registered as the error drawable. CoverTarget.onLoadFailed ignores the drawable
    // it receives and decodes the same music_p_icon resource itself for its palette.
    requestOptions.error(icon);
    // Transforms run in order: the bitmap is centre-cropped first and then its corners are
    // rounded, so the rounding follows the cropped edges.
    BaseRequestOptions options = requestOptions.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(cornerRadius));
    Intrinsics.checkNotNullExpressionValue(options, "RequestOptions()\n       …dedCorners(cornerRadius))");
    try {
      Uri withAppendedId = ContentUris.withAppendedId(MediaStoreUris.ALBUM_ART_URI, this.track.getAlbumId());
      Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(artworkUri, track.albumId)");
      String uri = withAppendedId.toString();
      Intrinsics.checkNotNullExpressionValue(uri, "coverUri.toString()");
      RequestBuilder builder = Glide.with(this.activity.getApplicationContext()).asBitmap();
      builder.load(uri);
      builder.apply(options).into(new CoverTarget(this.activity));
    }
    catch (Exception ignored) {
    }
    return Unit.INSTANCE;
  }
}

/*
 * A no-argument Kotlin function object that, when invoked, loads the album art at artUri for
 * AlbumsActivity in two ways. It first builds a Glide bitmap request that centre-crops the image,
 * rounds its corners and falls back to the artist icon on error, and delivers the result to an
 * AlbumArtTarget bound to the albums_holder layout. It then builds the same options again and
 * hands a call to the activity's loadAlbumArt to runOnUiThread.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.functions.Function0;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Lambda;

import musicplayer.audioplayer.mp3player.musicapps.R;

import kotlin.Unit;

import app.ui.actions.AlbumArtTarget;

public final class AlbumArtLoader extends Lambda implements Function0 {
    public final AlbumsActivity activity;
    public final Uri artUri;

    @Override
    public Object invoke() {
        AlbumsActivity activity = this.activity;
        String albumArtUriString = this.artUri.toString();
        RelativeLayout artViewLayout = (RelativeLayout) this.activity.findViewCached(R.id.albums_holder);
        Drawable defaultIcon = activity.getResources().getDrawable(R.drawable.ic_artist_icon);
        // The dimension resource is a float in pixels, and the cast truncates it, so 6.75 becomes
        // 6.
        int cornerRadius = (int) activity.getResources().getDimension(R.dimen.rounded_corner_radius_small);
        RequestOptions requestOptions = new RequestOptions()
                .error(defaultIcon)
                .transform(new CenterCrop(), new RoundedCorners(cornerRadius));
        RequestBuilder imageRequestBuilder = Glide.with(activity).asBitmap();
        imageRequestBuilder.load((Object) albumArtUriString);
        imageRequestBuilder.apply(requestOptions).into(new AlbumArtTarget(artViewLayout, activity));

        // This second option set is separate from the first one and goes only to loadAlbumArt.
        Drawable defaultIcon2 = this.activity.getResources().getDrawable(R.drawable.ic_artist_icon);
        int cornerRadius2 = (int) this.activity.getResources().getDimension(R.dimen.rounded_corner_radius_small);
        RequestOptions requestOptions2 = new RequestOptions()
                .error(defaultIcon2)
                .transform(new CenterCrop(), new RoundedCorners(cornerRadius2));
        // These values are copied into locals so the lambda below captures them.
        AlbumsActivity albumsActivity = this.activity;
        Uri uri = this.artUri;
        // Loading into the activity's views has to happen on the main thread
        albumsActivity.runOnUiThread(() -> albumsActivity.loadAlbumArt(uri, requestOptions2));
        // Function0 must return an object, so the Unit singleton stands in for no value.
        return Unit.INSTANCE;
    }

    public AlbumArtLoader(AlbumsActivity activity, Uri artUri) {
        // An arity of 0 matches the Function0 interface this object implements.
        super(0);
        this.activity = activity;
        this.artUri = artUri;
    }
}

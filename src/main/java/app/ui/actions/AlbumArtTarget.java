/*
 * Turns the result of an image load into a color palette and hands it to a
 * GradientBackgroundListener bound to the stored layout. A successful load analyzes the delivered
 * bitmap, and a failed load uses a bitmap decoded from the bundled music_p_icon drawable instead.
 * Palette's generate runs asynchronously, so the listener is called back later, not inside these
 * methods.
 */
package app.ui.actions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.AlbumsActivity;

public final class AlbumArtTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final RelativeLayout layout;
    public final AlbumsActivity activity;

    public AlbumArtTarget(RelativeLayout relativeLayout, AlbumsActivity albumsActivity) {
        this.layout = relativeLayout;
        this.activity = albumsActivity;
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        GradientBackgroundListener gradientBackgroundListener;
        // On failure the layout still gets a palette, built from the app's own icon. The activity
        // is used only for its resources.
        androidx.palette.graphics.Palette.Builder paletteBuilder = new androidx.palette.graphics.Palette.Builder(BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.music_p_icon));
        RelativeLayout relativeLayout = this.layout;
        gradientBackgroundListener = new GradientBackgroundListener(relativeLayout, 1);
        paletteBuilder.generate(gradientBackgroundListener);
    }

    @Override
    public void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        // Whatever load feeds this target must yield a Bitmap, or this cast throws
        // ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        GradientBackgroundListener gradientBackgroundListener;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        androidx.palette.graphics.Palette.Builder paletteBuilder = new androidx.palette.graphics.Palette.Builder(bitmap);
        RelativeLayout relativeLayout = this.layout;
        // Passes 0 here, where the failure path passes 1.
        gradientBackgroundListener = new GradientBackgroundListener(relativeLayout, 0);
        paletteBuilder.generate(gradientBackgroundListener);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}

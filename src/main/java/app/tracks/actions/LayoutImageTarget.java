/*
 * Glide target that takes a loaded bitmap, or a bundled fallback icon when loading fails, and runs
 * Palette generation on it. The result goes to a LayoutGradientListener bound to the given
 * ConstraintLayout. The adapter is used only for the Resources that decode the fallback icon.
 */
package app.tracks.actions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import musicplayer.audioplayer.mp3player.musicapps.R;
import androidx.palette.graphics.Palette;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutImageTarget extends CustomTarget {
    public final ConstraintLayout layout;
    public final AlbumTracksAdapter host;

    public LayoutImageTarget(ConstraintLayout constraintLayout, AlbumTracksAdapter albumTracksAdapter) {
        this.layout = constraintLayout;
        this.host = albumTracksAdapter;
    }

    /**
     * The target never shows a drawable itself, so it holds nothing to release when Glide clears
     * the load.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // Decodes the app's bundled icon through the adapter's Resources, so the layout still gets
        // colours taken from some image when the real one can't load.
        Bitmap bitmap = BitmapFactory.decodeResource(this.host.resources, R.drawable.music_p_icon);
        Palette.Builder builder = new Palette.Builder(bitmap);
        ConstraintLayout constraintLayout = this.layout;
        // generate works in the background and calls the listener later; this path passes 1 to the
        // listener, while a successful load passes 0.
        builder.generate(new LayoutGradientListener(constraintLayout, 1));
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        // The cast on the previous line already fails for anything that is not a Bitmap, so this
        // check only rejects null.
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        Palette.Builder builder = new Palette.Builder(bitmap);
        ConstraintLayout constraintLayout = this.layout;
        builder.generate(new LayoutGradientListener(constraintLayout, 0));
    }
}

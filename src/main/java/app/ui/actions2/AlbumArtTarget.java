package app.ui.actions2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.AlbumsActivity;

/**
 * Colours the album header from an image. Both paths build the palette the same way and differ
 * only in the second argument passed to GradientBackgroundListener.
 */
public final class AlbumArtTarget extends b4.c_2 {
    public final RelativeLayout layout;
    public final AlbumsActivity activity;

    public AlbumArtTarget(RelativeLayout relativeLayout, AlbumsActivity albumsActivity) {
        this.layout = relativeLayout;
        this.activity = albumsActivity;
    }

    @Override
    public void a(Drawable drawable) {
        GradientBackgroundListener gradientBackgroundListener;
        // No bitmap is available here, so the palette comes from the bundled music_p_icon instead.
        f1.b_2.b_3 paletteBuilder = new f1.b_2.b_3(BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.music_p_icon));
        RelativeLayout relativeLayout = this.layout;
        gradientBackgroundListener = new GradientBackgroundListener(relativeLayout, 1);
        paletteBuilder.a(gradientBackgroundListener);
    }

    @Override
    public void e(Object obj, c4.d_2 transition) {
        Bitmap bitmap = (Bitmap) obj;
        GradientBackgroundListener gradientBackgroundListener;
        t1.a_2.h(bitmap, "resource");
        // The bitmap handed in is used for the palette.
        f1.b_2.b_3 paletteBuilder = new f1.b_2.b_3(bitmap);
        RelativeLayout relativeLayout = this.layout;
        gradientBackgroundListener = new GradientBackgroundListener(relativeLayout, 0);
        paletteBuilder.a(gradientBackgroundListener);
    }

    @Override
    public void j(Drawable drawable) {
    }
}

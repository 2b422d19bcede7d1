/*
 * Zero-argument task that loads one artist's albums with AppConfig.getArtistAlbums and passes the
 * list to a callback. The context, artist and callback are fixed at construction, and each
 * invoke() repeats the load.
 */
package app.playback;

import android.content.Context;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import models.Album;
import models.Artist;

public final class LoadArtistAlbumsTask extends Lambda implements Function0 {

    public final Context context;

    public final Artist artist;

    public final Function1<ArrayList<Album>, Unit> callback;

    public LoadArtistAlbumsTask(Context context, Artist artist, Function1<? super ArrayList<Album>, Unit> callback) {
        super(0);
        this.context = context;
        this.artist = artist;
        // Unchecked cast from the wildcard type to the exact one for storage; generics are erased,
        // so nothing is checked at run time.
        this.callback = (Function1<ArrayList<Album>, Unit>) (Function1) callback;
    }

    /**
     * The albums for artist are loaded, and the list is handed to callback on the thread that runs
     * invoke().
     */
    @Override
    public final Object invoke() {
        this.callback.invoke(AppConfig.getArtistAlbums(this.context, this.artist));
        return Unit.INSTANCE;
    }
}

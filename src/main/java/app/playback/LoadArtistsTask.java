/*
 * Zero-argument task that calls AppConfig.getArtists with its context and hands the result
 * straight to the callback. It does no threading of its own, so whoever calls invoke() picks the
 * thread for both the load and the callback.
 */
package app.playback;

import android.content.Context;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import models.Artist;

public final class LoadArtistsTask extends Lambda implements Function0 {

    public final Context context;

    public final Function1<ArrayList<Artist>, Unit> callback;

    public LoadArtistsTask(Context context, Function1<? super ArrayList<Artist>, Unit> callback) {
        super(0);
        this.context = context;
        // Unchecked cast that only changes the static type; generics are erased, so nothing is
        // checked at run time.
        this.callback = (Function1<ArrayList<Artist>, Unit>) (Function1) callback;
    }

    /**
     * The artist list is loaded and handed to callback on the thread that runs invoke().
     */
    @Override
    public final Object invoke() {
        this.callback.invoke(AppConfig.getArtists(this.context));
        return Unit.INSTANCE;
    }
}

package app.ui.listener;

import android.graphics.Point;
import android.net.Uri;

import musicplayer.audioplayer.mp3player.musicapps.views.DriveModeActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.imageload.request.GlideRequestOptions;
import app.imageload.request.RequestOptionsBuilder;
import app.imageload.request.GlideFuture;
import extensions.ContextUtils;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Loads the artwork at uri and blocks until the load finishes, so invoke must not run on the main
 * thread.
 */
public final class DriveModeImageLoadTask extends Lambda implements Function0 {
    public final DriveModeActivity activity;
    public final Uri uri;
    public final IntRef sizeRef;

    public DriveModeImageLoadTask(DriveModeActivity activity, Uri uri, IntRef intRefVar) {
        super(0);
        this.activity = activity;
        this.uri = uri;
        sizeRef = intRefVar;
    }


    @Override
    public Object invoke() {
        // The requested width is the screen width and the height is sizeRef.element; the listener
        // reads the same ref.
        Point screenSize = ContextUtils.getScreenSize(activity);
        int width = screenSize.x;

        GlideRequestOptions options = new RequestOptionsBuilder().centerCrop();
        Intrinsics.checkNotNullExpressionValue(options, "RequestOptions().centerCrop()");


        RequestOptionsBuilder requestOptionBuilder = (RequestOptionsBuilder) options;

        // Exceptions from the request and the wait are caught and dropped, so invoke always
        // returns Unit.
        try {
            RequestBuilder request = Glide.with(activity).load(uri).apply(requestOptionBuilder);
            request.D(new DriveModeImageLoadListener(activity, sizeRef));
            GlideFuture submit = (GlideFuture) request.z(width, sizeRef.element);

            submit.get();


        } catch (Exception  e2) {
        }
        return Unit.INSTANCE;
    }
}

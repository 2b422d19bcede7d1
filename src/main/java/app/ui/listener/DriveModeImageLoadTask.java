/*
 * Loads the track artwork for the drive-mode screen as a blocking call. It builds a center-cropped
 * Glide request for the uri, sized to the screen width by sizeRef, attaches
 * DriveModeImageLoadListener and waits on the resulting future. The listener, not this task, puts
 * the image or placeholder on screen.
 */
package app.ui.listener;

import android.graphics.Point;
import android.net.Uri;

import musicplayer.audioplayer.mp3player.musicapps.views.DriveModeActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.FutureTarget;
import extensions.ContextUtils;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DriveModeImageLoadTask extends Lambda implements Function0 {
    public final DriveModeActivity activity;
    public final Uri uri;
    public final IntRef sizeRef;

    public DriveModeImageLoadTask(DriveModeActivity activity, Uri uri, IntRef sizeRef) {
        super(0);
        this.activity = activity;
        this.uri = uri;
        this.sizeRef = sizeRef;
    }


    @Override
    public Object invoke() {
        Point screenSize = ContextUtils.getScreenSize(activity);
        int width = screenSize.x;

        RequestOptions options = new RequestOptions().centerCrop();
        Intrinsics.checkNotNullExpressionValue(options, "RequestOptions().centerCrop()");



        try {
            RequestBuilder request = Glide.with(activity).load(uri).apply(options);
            request.listener(new DriveModeImageLoadListener(activity, sizeRef));
            // Requests an image of the given width and height with no view target attached.
            FutureTarget submit = request.submit(width, sizeRef.element);

            // Blocks until the load finishes or fails, so this task belongs on a background
            // thread; the listener has already posted the result by the time this returns.
            submit.get();


        } catch (Exception  e2) {
        }
        // Any exception from building or waiting on the request is swallowed, and the task still
        // returns Unit.
        return Unit.INSTANCE;
    }
}

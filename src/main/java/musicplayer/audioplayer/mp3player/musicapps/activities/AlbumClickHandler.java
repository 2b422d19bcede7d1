/*
 * Click callback for list items: only Album items start TracksActivity, with the album serialised
 * by Gson under the "album" extra, and any other item kind is ignored.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import models.ListItem;

import com.google.gson.Gson;

import kotlin.Unit;

import models.Album;

public final class AlbumClickHandler extends Lambda<Unit>
        implements Function1<ListItem, Unit> {

    public final android.app.Activity activity;

    public AlbumClickHandler(android.app.Activity activity) {
        // super(1) gives the Kotlin lambda an arity of one, matching Function1.
        super(1);
        this.activity = activity;
    }

    // Opens TracksActivity for a clicked album, passing the album as JSON.
    @Override
    public Unit invoke(ListItem it) {
        // A null item throws NullPointerException before any type check, so callers must pass a
        // real item.
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof Album) {
            Intent intent = new Intent(activity, TracksActivity.class);
            String json = new Gson().toJson(it);
            intent.putExtra("album", json);
            activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}

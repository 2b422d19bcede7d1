/*
 * Shared no-op Function1 whose only check rejects null; INSTANCE can be reused wherever a
 * one-argument callback is required.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

// Callback that does nothing.
public final class EmptyCallback extends Lambda<Unit> implements Function1<Object, Unit> {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Object obj) {
        // A null argument throws NullPointerException; anything else just returns Unit.
        Intrinsics.checkNotNullParameter(obj, "it");
        return Unit.INSTANCE;
    }
}

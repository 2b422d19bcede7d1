/*
 * Typed counterpart of TrackTitleKey, reached through INSTANCE, that returns a track's lowercased
 * title. Kotlin null checks guard both the argument and the result.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import models.Track;

// Selector returning the lower-cased title of a track.
public final class TrackTitleKeySelector extends Lambda<Object> implements Function1<Track, Object> {
    public static final TrackTitleKeySelector INSTANCE = new TrackTitleKeySelector();

    public TrackTitleKeySelector() {
        super(1);
    }

    @Override
    public final Object invoke(Track track) {
        // A null track throws here, with the parameter named "it".
        Intrinsics.checkNotNullParameter(track, "it");
        // toLowerCase() uses the device's default locale, so case folding, and any ordering built
        // on it, can differ between locales.
        String lowerCase = track.getTitle().toLowerCase();
        // Checks that the lowered title is non-null; the message text only labels the error.
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
        return lowerCase;
    }
}

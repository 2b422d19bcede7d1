/*
 * One shared function object, used where a case-free title key is needed. It implements the raw
 * Function1, so invoke casts its argument itself.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import models.Track;

/**
 * Maps a Track to its title in lowercase using the default locale, so titles compare without
 * regard to case.
 */
public final class TrackTitleKey extends Lambda implements Function1 {
    public static final TrackTitleKey INSTANCE = new TrackTitleKey();

    @Override
    public Object invoke(Object o) {
        Track track = (Track) o;
        // For example, "Hello World" and "HELLO world" both give "hello world", so they compare as
        // equal.
        String lowercaseTitle = track.getTitle().toLowerCase();
        return lowercaseTitle;
    }

    public TrackTitleKey() {
        super(1);
    }
}

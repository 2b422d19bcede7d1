/*
 * Repeat modes with their toast, description and icon resources; next() cycles through them in
 * declaration order and wraps around.
 */
package musicplayer.audioplayer.mp3player.musicapps.helpers

import musicplayer.audioplayer.mp3player.musicapps.R

/** The player's repeat modes, in the order the repeat buttons cycle through them. */
enum class RepeatMode(private val toastId: Int, val descriptionId: Int, val iconId: Int) {
    REPEAT_OFF(R.string.repeat_off, R.string.repeat_off, R.drawable.ic_repeat),
    REPEAT_PLAYLIST(R.string.repeat_playlist, R.string.repeat_playlist, R.drawable.ic_repeat),
    REPEAT_SONG(R.string.repeat_song, R.string.repeat_song, R.drawable.ic_repeat_one);

    /**
     * Wraps by modulo: REPEAT_SONG has ordinal 2, and (2 + 1) % 3 = 0 gives REPEAT_OFF.
     */
    fun next() = values()[(ordinal + 1) % values().size]

    fun nextRepeatMode() = next()

    /**
     * Returns the toast string, the same resource as getToastMessageId.
     */
    fun getResId() = toastId

    fun getToastMessageId() = toastId
}

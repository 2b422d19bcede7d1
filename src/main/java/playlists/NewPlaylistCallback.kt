/*
 * Forwards the id, which arrives typed as Any, to the picker's callback; a value that is not an
 * Int makes the cast throw ClassCastException.
 */
package playlists

/**
 * The new-playlist dialog's callback when it is opened from the playlist picker (ClickHandler kind
 * 25): the new playlist's id goes to the picker's callback and the picker closes.
 */
class NewPlaylistCallback(val dialog: SelectPlaylistDialog) : (Any) -> Unit {
    override fun invoke(id: Any) {
        dialog.callback.invoke(id as Int)
        dialog.dialog?.dismiss()
    }
}

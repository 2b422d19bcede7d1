/*
 * Adapts a held action to the lock prompt's three-argument callback. hash and type are ignored,
 * and a failed prompt does nothing.
 */
package util

/**
 * The app-lock prompt's result (hash, protection type, success): the held action runs only on
 * success.
 */
class ProtectionCallback(val action: () -> Unit) : (String, Int, Boolean) -> Unit {
    override fun invoke(hash: String, type: Int, success: Boolean) {
        if (success) {
            action.invoke()
        }
    }
}

/*
 * Shows a single numeric field and checks each OK press against requiredHash. The positive
 * button's listener replaces the default one, so the dialog stays up until a match or a cancel.
 */
package app.ui.dialogs

import android.app.Activity
import android.text.InputType

import androidx.appcompat.app.AlertDialog

import com.simplemobiletools.commons.views.MyEditText

import extensions.ContextUtils

import musicplayer.audioplayer.mp3player.musicapps.R

import java.math.BigInteger
import java.security.MessageDigest

/**
 * The app-lock prompt: the entered code's SHA-1 must equal requiredHash (a PIN as typed, a pattern
 * as its dot numbers). A match hands (hash, protectionType, true) to callback and closes the
 * prompt; a wrong code keeps it open. Cancelling closes it without calling back.
 */
class PasswordPromptDialog(val activity: Activity, val requiredHash: String, val protectionType: Int, val callback: (String, Int, Boolean) -> Unit) {
    init {
        val input = MyEditText(activity, null)
        // A number keypad with the typed digits masked.
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        val alertDialog = AlertDialog.Builder(activity)
            .setTitle(R.string.enter_pin)
            .setView(input)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        alertDialog.show()
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val hash = hashOf(input.text.toString())
            if (hash == requiredHash) {
                // The hash, not the typed code, is handed on.
                callback.invoke(hash, protectionType, true)
                alertDialog.dismiss()
            } else {
                // The field is cleared so each attempt starts empty.
                input.setText("")
                ContextUtils.showToast(activity, R.string.wrong_pin)
            }
        }
    }

    private fun hashOf(code: String): String {
        val digest = MessageDigest.getInstance("SHA-1").digest(code.toByteArray(Charsets.UTF_8))
        // BigInteger(1, digest) reads the 20 bytes as a positive number and "%040x" pads it, so a
        // digest that starts with a zero byte still gives all 40 hex digits that requiredHash is
        // compared against.
        return String.format("%0" + digest.size * 2 + "x", BigInteger(1, digest)).lowercase()
    }
}

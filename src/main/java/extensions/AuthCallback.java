/*
 * Adapts BiometricPrompt's callback to the app's two lambdas. The prompt calls back here with each
 * outcome, and this class turns it either into a success call with fixed arguments or into a
 * failure call, preceded by a toast when needed.
 */
package extensions;

import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The biometric prompt's result: success hands an empty hash with protection type 2 (fingerprint)
 * to successCallback; an error the user did not cause by cancelling is shown as a toast, and any
 * error calls failureCallback when one is given.
 */
public final class AuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final Function2<? super String, ? super Integer, ?> successCallback;
    public final FragmentActivity activity;
    public final Function0<?> failureCallback;

    public AuthCallback(Function2<? super String, ? super Integer, ?> successCallback, FragmentActivity activity, Function0<?> failureCallback) {
        this.successCallback = successCallback;
        this.activity = activity;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        if (successCallback != null) {
            // The empty string and type 2 match what HashReceiver expects from the biometric tab;
            // a null successCallback makes success do nothing.
            successCallback.invoke("", 2);
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // The negative button and a user cancel both count as the user's own choice and get no
        // toast; every other error code is toasted with the prompt's own text.
        boolean canceledByUser = errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_USER_CANCELED;
        if (!canceledByUser) {
            Toast.makeText(activity, errString.toString(), Toast.LENGTH_SHORT).show();
        }
        // Runs for every error, cancels included, and always after any toast.
        if (failureCallback != null) {
            failureCallback.invoke();
        }
    }
}

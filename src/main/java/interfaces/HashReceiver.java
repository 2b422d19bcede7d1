/*
 * Callback that an app-lock tab uses to pass back its result; AuthCallback's success call has the
 * same string-and-int shape.
 */
package interfaces;

/**
 * Receives the hash an app-lock tab produced and the protection type it came from (the biometric
 * tab hands an empty hash with type 2).
 */
public interface HashReceiver {
    void receivedHash(String hash, int type);
}

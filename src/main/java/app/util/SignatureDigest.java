package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureDigest {

    /**
     * It returns the SHA1 digest of the certificate that was used to sign the given package.
     * @param context  Used to get the signatures for a package.
     * @param packageName  Name of the package to get the signatures for.
     * @return  SHA1 digest of the certificate, or null if the package does not have exactly one
     *          signature or SHA1 is not available.
     * @throws PackageManager.NameNotFoundException  If the package is not found.
     */
    @Deprecated
    public static byte[] getSignatureSha1(Context context, String packageName)
            throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo =
                app.wrappers.PackageWrappers.get(context)
                        .context.getPackageManager()
                        .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

        // A package with zero or several signatures gets null rather than the digest of only its
        // first certificate.
        if (packageInfo.signatures == null || packageInfo.signatures.length != 1) {
            return null;
        }

        // When the digest cannot be created, the caller gets null instead of an exception.
        MessageDigest md = getMessageDigest("SHA1");
        return (md != null) ? md.digest(packageInfo.signatures[0].toByteArray()) : null;
    }

    /**
     * Tries twice to get a MessageDigest for the given algorithm.
     * @return  The MessageDigest, or null if it is not available.
     */
    public static MessageDigest getMessageDigest(String algorithm) {
        // Two attempts. NoSuchAlgorithmException on both gives null. Each success is a new
        // MessageDigest, so no digest state is shared between calls.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                if (messageDigest != null) {
                    return messageDigest;
                }
            } catch (NoSuchAlgorithmException e) {
                // Ignore, try again.
            }
        }
        return null;
    }
}

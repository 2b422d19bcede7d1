// Stand-in for Google Mobile Ads' AdError (the reason an ad failed).
package adsapi;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

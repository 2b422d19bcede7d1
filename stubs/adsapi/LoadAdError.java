// Stand-in for Google Mobile Ads' LoadAdError (why an ad did not load).
package adsapi;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The code and message, as the library's toString gives them. */
    public String describe() {
        return "Code: " + code + " Message: " + message;
    }
}

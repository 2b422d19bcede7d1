// Stand-in for Google Mobile Ads' NativeAd: a is getBody; c_2 is its OnNativeAdLoadedListener.
package j5;

public abstract class b_2 {
    public interface c_2 {
    }

    public abstract String a();
}

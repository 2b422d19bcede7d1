// Stand-in for Google Mobile Ads' InterstitialAd: b is setFullScreenContentCallback. It shows
// nothing.
package f5;

import adsapi.FullScreenContentCallback;

public class a_2 {
    /**
     * The callback is dropped in this stub, unlike Google Mobile Ads, which calls it as the ad
     * shows and closes.
     */
    public void b(FullScreenContentCallback callback) {
    }
}

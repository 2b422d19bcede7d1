// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: a is onAdFailedToLoad, b onAdLoaded.
package f5;

import adsapi.LoadAdError;

public abstract class b_2 {
    public void a(LoadAdError loadAdError) {
    }

    public void b(Object ad) {
    }
}

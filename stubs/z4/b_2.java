// Stand-in for Google Mobile Ads' AdListener (banner events): c is onAdClosed, d onAdFailedToLoad.
package z4;

import adsapi.LoadAdError;

public abstract class b_2 {
    public void c() {
    }

    public void d(LoadAdError error) {
    }
}

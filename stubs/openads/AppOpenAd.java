// Stand-in for Google Mobile Ads' AppOpenAd: no app-open ad is loaded here, so none exists.
package openads;

import adsapi.LoadAdError;

public abstract class AppOpenAd {
    /** The load callback of an app-open ad. */
    public abstract static class LoadCallback {
        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }

        public void onAdLoaded(Object ad) {
        }
    }
}

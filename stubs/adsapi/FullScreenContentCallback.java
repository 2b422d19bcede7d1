// Stand-in for Google Mobile Ads' FullScreenContentCallback (events of a shown full-screen ad).
package adsapi;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}

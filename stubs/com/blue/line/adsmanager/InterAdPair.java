// Stand-in for the ads manager's (com.blue.line.adsmanager) loaded interstitial holder.
package com.blue.line.adsmanager;

public final class InterAdPair {
    public InterAdPair(f5.a_2 interstitialAd) {
    }
}

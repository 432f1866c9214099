// Stand-in for the ad network's interstitial listener (com.facebook.ads.InterstitialAdListener)
package com.facebook.ads;

public interface InterstitialAdListener {
    void onInterstitialDismissed();
}

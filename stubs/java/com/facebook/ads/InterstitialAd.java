// Stand-in for the ad network's interstitial ad (com.facebook.ads.InterstitialAd); no ad ever loads
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public Context context;
    public String placementId;
    public InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /** There is no ad network here, so nothing loads. */
    public void loadAd() {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** No ad is loaded, so nothing shows. */
    public void show() {
    }
}

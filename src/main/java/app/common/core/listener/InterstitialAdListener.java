package app.common.core.listener;

import android.app.Activity;

import app.network.AppUtils;

/**
 * Loads the next interstitial once the shown one is dismissed.
 */
public class InterstitialAdListener implements com.facebook.ads.InterstitialAdListener {

    public InterstitialAdListener(Activity activity) {
    }

    @Override
    public void onInterstitialDismissed() {
        if (AppUtils.interstitialAd != null) {
            AppUtils.interstitialAd.loadAd();
        }
    }
}

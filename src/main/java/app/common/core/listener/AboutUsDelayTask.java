package app.common.core.listener;

import app.network.AppUtils;

import dream11.guru.tech.activity.MainActivity;

/**
 * Posted by a drawer menu item after it starts the next screen: shows the shared interstitial
 * when one has loaded. The other menu delay tasks extend this one.
 */
public class AboutUsDelayTask implements Runnable {

    public AboutUsDelayTask(MainActivity activity) {
    }

    @Override
    public void run() {
        if (AppUtils.interstitialAd != null && AppUtils.interstitialAd.isAdLoaded()) {
            AppUtils.interstitialAd.show();
        }
    }
}

/*
 * Takes the match screen; inherits reloading the shared interstitial after each dismissal.
 */
package app.core.common.listener;

import app.common.core.listener.InterstitialAdListener;

import dream11.guru.tech.activity.MatchDetailsActivity;

public class InterstitialAdListener2 extends InterstitialAdListener {

    public InterstitialAdListener2(MatchDetailsActivity activity) {
        super(activity);
    }
}

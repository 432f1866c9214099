/*
 * Inherits run() from AboutUsDelayTask, which shows the shared interstitial when it has loaded.
 */
package app.common.core.listener;

import dream11.guru.tech.activity.MainActivity;

public class PrivacyPolicyDelayTask extends AboutUsDelayTask {

    public PrivacyPolicyDelayTask(MainActivity activity) {
        super(activity);
    }
}

/*
 * Inherits run() from AboutUsDelayTask, which shows the shared interstitial once loaded.
 */
package app.common.core.listener;

import dream11.guru.tech.activity.MainActivity;

public class ContactUsDelayTask extends AboutUsDelayTask {

    public ContactUsDelayTask(MainActivity activity) {
        super(activity);
    }
}

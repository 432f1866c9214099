/*
 * Picasso callback for the preview image on NewsDetailsActivity: either outcome removes the banner
 * spinner, and the outcome decides the play button.
 */
package app.core.common.listener;

import android.view.View;

import com.squareup.picasso.Callback;

import dream11.guru.tech.activity.NewsDetailsActivity;

/**
 * The play button appears only from onSuccess(). onError hides it along with the spinner.
 */
public class PreviewImageCallback implements Callback {
    public final NewsDetailsActivity activity;

    public PreviewImageCallback(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e) {
        activity.bannerProgress.setVisibility(View.GONE);
        activity.playButton.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        activity.bannerProgress.setVisibility(View.GONE);
        // Showing it only here keeps the button off an image that never loaded.
        activity.playButton.setVisibility(View.VISIBLE);
    }
}

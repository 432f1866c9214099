package app.core.common.listener;

import android.view.View;

import b.d.a.e_2;

import dream11.guru.tech.activity.NewsDetailsActivity;

/**
 * The play button appears only from a(). a(Exception) hides it along with the spinner.
 */
public class PreviewImageCallback implements e_2 {
    public final NewsDetailsActivity activity;

    public PreviewImageCallback(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Exception e) {
        activity.bannerProgress.setVisibility(View.GONE);
        activity.playButton.setVisibility(View.GONE);
    }

    @Override
    public void a() {
        activity.bannerProgress.setVisibility(View.GONE);
        activity.playButton.setVisibility(View.VISIBLE);
    }
}

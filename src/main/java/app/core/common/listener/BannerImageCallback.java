package app.core.common.listener;

import android.view.View;

import com.squareup.picasso.Callback;

import dream11.guru.tech.activity.NewsDetailsActivity;

/**
 * Both callbacks hide the banner's spinner. A loaded banner also shows the image count when the
 * story has images.
 */
public class BannerImageCallback implements Callback {
    public final NewsDetailsActivity activity;

    public BannerImageCallback(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e) {
        activity.bannerProgress.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        activity.bannerProgress.setVisibility(View.GONE);
        if (activity.news.imagearr != null && activity.news.imagearr.size() > 0) {
            activity.countText.setVisibility(View.VISIBLE);
            activity.countText.setText(activity.news.imagearr.size() + " Image");
        } else {
            activity.countText.setVisibility(View.GONE);
        }
    }
}

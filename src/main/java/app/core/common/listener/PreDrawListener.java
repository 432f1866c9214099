/*
 * Registered on the news banner's view tree, it is called before each draw until the banner has a
 * real width, then sizes the height from that width once.
 */
package app.core.common.listener;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import dream11.guru.tech.activity.NewsDetailsActivity;

/**
 * Gives the banner a 16:9 height once it has been measured, then stops listening.
 */
public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final NewsDetailsActivity activity;

    public PreDrawListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        int width = activity.bannerImage.getWidth();
        // Width is 0 before layout; acting then would set the height to 0.
        if (width > 0) {
            activity.bannerImage.getViewTreeObserver().removeOnPreDrawListener(this);
            ViewGroup.LayoutParams params = activity.bannerImage.getLayoutParams();
            // Integer division rounds down: a width of 1080 gives 1080 * 9 / 16 = 607.
            params.height = width * 9 / 16;
            activity.bannerImage.setLayoutParams(params);
        }
        // Returning true lets the current frame draw.
        return true;
    }
}

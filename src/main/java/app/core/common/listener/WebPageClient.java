/*
 * WebViewClient for WebActivity that keeps the default page handling through the super call and
 * adds only the hiding of activity.progressBar.
 */
package app.core.common.listener;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dream11.guru.tech.activity.WebActivity;

/**
 * Hides the page's progress bar when the page has loaded.
 */
public class WebPageClient extends WebViewClient {
    public final WebActivity activity;

    public WebPageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after the super call, once loading has finished.
        activity.progressBar.setVisibility(View.GONE);
    }
}

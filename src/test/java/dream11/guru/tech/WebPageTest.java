/*
 * Opens WebActivity with "title" and "url" extras. It checks that the title lands in the custom
 * action bar view, that the WebView is asked to load the url, and that the progress bar stays
 * visible until the WebViewClient reports the page as finished.
 */
package dream11.guru.tech;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import dream11.guru.tech.activity.WebActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void loadsUrlUnderTitleAndProgressGoesWhenLoaded() {
        String url = "https://site.example/about";
        Intent in = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("title", "About Us").putExtra("url", url);
        WebActivity a = Robolectric.buildActivity(WebActivity.class, in).setup().get();
        assertEquals("About Us", a.getSupportActionBar().getCustomView().<TextView>findViewById(R.id.action_bar_title).getText().toString());
        assertEquals(url, shadowOf(a.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        // Robolectric's WebView loads no pages, so the finish callback is invoked by hand on the
        // client that the activity installed.
        shadowOf(a.webView).getWebViewClient().onPageFinished(a.webView, url);
        assertEquals(View.GONE, a.progressBar.getVisibility());
    }
}

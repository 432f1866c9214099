/*
 * Shows one web page given by the "url" and "title" extras, under a toolbar with a back arrow and
 * above a banner ad. JavaScript is on but file access is off, page events go to a WebPageClient
 * that receives this activity, and long presses are swallowed so no context menu appears.
 */
package dream11.guru.tech.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.core.common.listener.WebPageClient;
import app.network.AppUtils;

import dream11.guru.tech.R;

public class WebActivity extends AppCompatActivity {
    public WebView webView;
    public String url = "", title = "";

    public ProgressBar progressBar;
    public Toolbar toolbar;
    public LinearLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Both extras replace the empty defaults; an absent extra leaves null.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View actionBar = mInflater.inflate(R.layout.actionbar, null);
        TextView actionBarTitle = actionBar.findViewById(R.id.action_bar_title);
        actionBarTitle.setText(title);
        ImageView navigation = actionBar.findViewById(R.id.imgNavigation);
        navigation.setImageResource(R.drawable.icon_back);
        getSupportActionBar().setCustomView(actionBar);
        navigation.setOnClickListener((v) -> {
            finish();
        });
        progressBar = findViewById(R.id.probrMain);
        // The spinner is shown before loading starts, and nothing in this class hides it, so
        // hiding it is left to the page client.
        progressBar.setVisibility(View.VISIBLE);
        webView = findViewById(R.id.webView);
        bannerContainer = findViewById(R.id.banner_container);
        webView.getSettings().setJavaScriptEnabled(true);
        // All three file-access settings are off, so the page cannot read local files or reach
        // other origins from a file URL, even with JavaScript enabled.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        AppUtils.loadBannerAd(WebActivity.this, bannerContainer);
        // The client is set before loadUrl, so it receives the events of the first load.
        webView.setWebViewClient(new WebPageClient(WebActivity.this));
        webView.loadUrl(url);
        // Consume long presses so the page shows no context menu.
        webView.setOnLongClickListener((v) -> true);
        webView.setLongClickable(false);
    }
}

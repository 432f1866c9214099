/*
 * Shows one news item, passed as a serialized NewsModel under the "data" extra. The item's
 * newsType picks the layout: "1" gives an article with short text, an HTML body and a banner,
 * where taps on the banner, preview or count open ImagePreviewActivity with the item's image
 * array. Any other value shows the banner with a play button that opens the item's url in another
 * app. Image loading reports to callback classes that receive this activity, which is why the
 * banner views and progress bar are public fields.
 */
package dream11.guru.tech.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.squareup.picasso.Picasso;

import app.core.common.listener.BannerImageCallback;
import app.core.common.listener.PreDrawListener;
import app.core.common.listener.PreviewImageCallback;
import app.network.AppUtils;

import dream11.guru.tech.R;
import dream11.guru.tech.model.NewsModel;

public class NewsDetailsActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ImageView bannerImage, previewImage, playButton;

    public RelativeLayout bannerLayout;
    public ProgressBar bannerProgress;
    public NewsModel news;

    public LinearLayout bannerContainer;
    public WebView descWebView;
    public TextView countText, shortDescText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);

        // The rest of onCreate reads fields of news directly, so the launching intent must carry
        // this extra.
        news = (NewsModel) getIntent().getSerializableExtra("data");

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View actionBar = mInflater.inflate(R.layout.actionbar_news, null);
        TextView actionBarTitle = actionBar.findViewById(R.id.action_bar_title);
        actionBarTitle.setText(news.title);
        ImageView navigation = actionBar.findViewById(R.id.imgNavigation);
        navigation.setImageResource(R.drawable.icon_back);
        getSupportActionBar().setCustomView(actionBar);

        navigation.setOnClickListener((v) -> {
            finish();
        });


        NestedScrollView scrollView = findViewById(R.id.scrollView);
        bannerLayout = findViewById(R.id.loutImage);
        bannerProgress = findViewById(R.id.probrBanner);
        bannerImage = findViewById(R.id.imgBanner);
        previewImage = findViewById(R.id.imgPreview);
        countText = findViewById(R.id.txtCount);
        playButton = findViewById(R.id.imgPlay);
        CardView mainCard = findViewById(R.id.cardMain);
        shortDescText = findViewById(R.id.txtShortDesc);
        bannerContainer = findViewById(R.id.banner_container);
        descWebView = findViewById(R.id.webDesc);
        // This screen uses the second banner slot from AppUtils rather than the one the other
        // screens load.
        AppUtils.loadSecondBannerAd(NewsDetailsActivity.this,bannerContainer);

        // equals is called on newsType, so it must be non-null; any value other than "1" takes the
        // video branch.
        if (news.newsType.equals("1")) {
            playButton.setVisibility(View.GONE);
            if (AppUtils.isNullOrEmpty(news.shortDescription) == false) {
                shortDescText.setVisibility(View.VISIBLE);
                shortDescText.setText(news.shortDescription);
            } else {
                shortDescText.setVisibility(View.GONE);
            }

            if (AppUtils.isNullOrEmpty(news.description) == false) {
                descWebView.setVisibility(View.VISIBLE);
                // JavaScript is enabled only when there is an article body to show, and the body
                // is loaded as raw HTML with a null base URL.
                descWebView.getSettings().setJavaScriptEnabled(true);
                descWebView.loadDataWithBaseURL(null, news.description, "text/html", "UTF-8", null);

            } else {
                descWebView.setVisibility(View.GONE);
            }

            if (AppUtils.isNullOrEmpty(news.image) == false) {
                bannerLayout.setVisibility(View.VISIBLE);
                // The spinner is shown before the load starts and is left to BannerImageCallback,
                // which is given this activity.
                bannerProgress.setVisibility(View.VISIBLE);
                Picasso.get().load(news.image).into(bannerImage,new BannerImageCallback(NewsDetailsActivity.this));
            } else {
                bannerLayout.setVisibility(View.GONE);
            }

            // The pre-draw listener is attached only in the article branch, even when the banner
            // layout has been hidden.
            bannerImage.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this));
            // The banner, the preview and the count text all launch the same preview screen,
            // passing imagearr under "image".
            bannerImage.setOnClickListener((view) -> {
                Intent intent = new Intent(NewsDetailsActivity.this, ImagePreviewActivity.class);
                intent.putExtra("image", news.imagearr);
                startActivity(intent);
            });
            previewImage.setOnClickListener((view) -> {
                Intent intent = new Intent(NewsDetailsActivity.this, ImagePreviewActivity.class);
                intent.putExtra("image", news.imagearr);
                startActivity(intent);
            });

            countText.setOnClickListener((view) -> {
                Intent intent = new Intent(NewsDetailsActivity.this, ImagePreviewActivity.class);
                intent.putExtra("image", news.imagearr);
                startActivity(intent);
            });

        } else {
            // In the video branch the count and preview are hidden, while the play button keeps
            // the visibility the layout gives it.
            countText.setVisibility(View.GONE);
            previewImage.setVisibility(View.GONE);
            if (AppUtils.isNullOrEmpty(news.image) == false) {
                bannerLayout.setVisibility(View.VISIBLE);
                bannerProgress.setVisibility(View.VISIBLE);
                // The same banner view is loaded here with PreviewImageCallback instead of
                // BannerImageCallback.
                Picasso.get().load(news.image).into(bannerImage,new PreviewImageCallback(NewsDetailsActivity.this));
            } else {
                bannerLayout.setVisibility(View.GONE);
            }
            playButton.setOnClickListener((view) -> {
                Uri uri = Uri.parse(news.url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the opened viewer off the back stack once it is left;
                // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task each time.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // If no app can handle the url, the exception is logged and the tap has no visible
                // effect.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }

            });


        }


    }


}

package dream11.guru.tech;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import backend.*;
import com.google.gson.Gson;
import dream11.guru.tech.activity.*;
import dream11.guru.tech.model.NewsModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailsTest {

    static NewsModel news(int i) throws Exception {
        ApiServer.start();
        return new Gson().fromJson(ApiServer.data.getAsJsonArray("news").get(i), NewsModel.class);
    }

    static <T extends android.app.Activity> T open(Class<T> c, String key, java.io.Serializable v) {
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c).putExtra(key, v)).setup().get();
    }

    static void awaitImage(ImageView v) throws Exception {
        AppHost.runUntil(() -> v.getDrawable() instanceof BitmapDrawable);
        assertTrue(v.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void imageStoryShowsTextBodyBannerAndOpensPreview() throws Exception {
        NewsModel n = news(0);
        NewsDetailsActivity a = open(NewsDetailsActivity.class, "data", n);
        assertEquals(n.shortDescription, a.shortDescText.getText().toString());
        assertEquals(n.description, shadowOf(a.descWebView).getLastLoadData().data);
        awaitImage(a.bannerImage);
        assertEquals("2 Image", a.countText.getText().toString());
        for (View v : new View[]{a.bannerImage, a.previewImage, a.countText}) {
            v.performClick();
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(ImagePreviewActivity.class.getName() + n.imagearr, i.getComponent().getClassName() + i.getSerializableExtra("image"));
        }
    }

    @Test
    public void videoStoryPlayOpensUrl() throws Exception {
        NewsModel n = news(1);
        NewsDetailsActivity a = open(NewsDetailsActivity.class, "data", n);
        awaitImage(a.bannerImage);
        a.playButton.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " " + n.url, i.getAction() + " " + i.getDataString());
    }

    @Test
    public void previewPagesImagesAndBackCloses() throws Exception {
        ImagePreviewActivity a = open(ImagePreviewActivity.class, "image", news(0).imagearr);
        assertEquals(2, a.viewPager.getAdapter().getCount());
        AppHost.runUntil(() -> a.viewPager.getChildCount() == 2);
        awaitImage(a.viewPager.getChildAt(0).findViewById(R.id.imgBanner));
        awaitImage(a.viewPager.getChildAt(1).findViewById(R.id.imgBanner));
        a.backButton.performClick();
        assertTrue(a.isFinishing());
    }
}

/*
 * Tests for the news details screen and the full-screen image preview. news(i) starts the stub and
 * reads its i-th story into a NewsModel through Gson. open starts an activity with one
 * Serializable extra. awaitImage waits until an ImageView holds a BitmapDrawable, which is how
 * these tests tell a loaded image. touch builds multi-pointer touch events, so the pager can be
 * pinched and swiped.
 */
package dream11.guru.tech;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import backend.*;
import com.google.gson.Gson;
import dream11.guru.tech.activity.*;
import dream11.guru.tech.model.NewsModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailsTest {

    static NewsModel news(int i) throws Exception {
        ApiServer.start();
        // Starting the stub first makes sure ApiServer.data holds the story list before it is
        // read.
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
        // % and # are special in URLs. They show the body reaches the WebView with exactly the
        // text it was given.
        n.description = "<p>50% of the runs came off the #1 spinner.</p>";
        NewsDetailsActivity a = open(NewsDetailsActivity.class, "data", n);
        assertEquals(n.shortDescription, a.shortDescText.getText().toString());
        assertEquals(n.description, shadowOf(a.descWebView).getLastLoadDataWithBaseURL().data);
        awaitImage(a.bannerImage);
        // The count label reports the number of images in the story's array, two here.
        assertEquals("2 Image", a.countText.getText().toString());
        // The banner, the preview image and the count label must all open the same preview with
        // the same image list.
        for (View v : new View[]{a.bannerImage, a.previewImage, a.countText}) {
            v.performClick();
            Intent i = shadowOf(a).getNextStartedActivity();
            // Class name and extra are joined into one string, so a single assertion checks both.
            assertEquals(ImagePreviewActivity.class.getName() + n.imagearr, i.getComponent().getClassName() + i.getSerializableExtra("image"));
        }
    }

    @Test
    public void videoStoryPlayOpensUrl() throws Exception {
        // Story 1 is a video story, whose play button opens its URL.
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
        // The pager has one page per image in the story's array.
        assertEquals(2, a.viewPager.getAdapter().getCount());
        // Waits until both pages have been created as child views.
        AppHost.runUntil(() -> a.viewPager.getChildCount() == 2);
        awaitImage(a.viewPager.getChildAt(0).findViewById(R.id.imgBanner));
        awaitImage(a.viewPager.getChildAt(1).findViewById(R.id.imgBanner));
        a.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    static void touch(View v, int action, float y, float... xs) {
        // One pointer entry per x value. All pointers share the same y, and each pointer id equals
        // its index.
        MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            p[i] = new MotionEvent.PointerProperties();
            p[i].id = i;
            c[i] = new MotionEvent.PointerCoords();
            c[i].x = xs[i];
            c[i].y = y;
        }
        // Down time and event time need not match for these checks. Only the pointer count,
        // positions and action matter.
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, xs.length, p, c, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void sidewaysPinchZoomsAndSwipeTurnsPage() throws Exception {
        ImagePreviewActivity a = open(ImagePreviewActivity.class, "image", news(0).imagearr);
        AppHost.runUntil(() -> a.viewPager.getChildCount() == 2);
        ImageView v = a.viewPager.getChildAt(0).findViewById(R.id.imgBanner);
        awaitImage(v);
        // Touches go through the vertical middle of the first image.
        float y = v.getHeight() / 2f;
        touch(a.viewPager, MotionEvent.ACTION_DOWN, y, 100);
        // A second finger goes down at pointer index 1, encoded into the action bits.
        touch(a.viewPager, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), y, 100, 300);
        // Two moves spread the fingers 40 and then 80 px outward, ending at x 20 and 380: a pinch
        // outward.
        for (int d = 40; d <= 80; d += 40) {
            touch(a.viewPager, MotionEvent.ACTION_MOVE, y, 100 - d, 300 + d);
        }
        // A MATRIX scale type shows the zoom was applied. Page 0 shows the pinch was not taken as
        // a page swipe.
        assertEquals(ImageView.ScaleType.MATRIX + " 0", v.getScaleType() + " " + a.viewPager.getCurrentItem());
        // Lifts the second finger where the pinch ended.
        touch(a.viewPager, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), y, 20, 380);
        touch(a.viewPager, MotionEvent.ACTION_UP, y, 20);
        // A one-finger right-to-left swipe from 380 to 20 must still turn to page 1, even though
        // the first image is zoomed.
        touch(a.viewPager, MotionEvent.ACTION_DOWN, y, 380);
        touch(a.viewPager, MotionEvent.ACTION_MOVE, y, 300);
        touch(a.viewPager, MotionEvent.ACTION_MOVE, y, 100);
        touch(a.viewPager, MotionEvent.ACTION_UP, y, 20);
        assertEquals(1, a.viewPager.getCurrentItem());
    }
}
